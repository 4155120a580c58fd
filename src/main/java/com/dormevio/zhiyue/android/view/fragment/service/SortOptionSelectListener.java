/*
 * Sort-menu listener that clears the provider list, rewrites the fragment's sort fields for the
 * chosen option, logs the sort mode and then starts a refresh. It needs sortOptions to hold at
 * least three SortItem entries in a fixed order: order count, date added, then nearby.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.SortPopupWindow;
import com.dormevio.zhiyue.android.view.task.ActionLogTask;

import java.util.List;

class SortOptionSelectListener implements SortPopupWindow.SortSelectListener {

    final ServiceAroundFragment fragment;
    final List sortOptions;

    SortOptionSelectListener(ServiceAroundFragment aroundFragment, List list) {
        fragment = aroundFragment;
        sortOptions = list;
    }

    @Override
    public void onSortSelected(int status, String value) {
        // Old rows are cleared and loading is stopped before the sort fields change, so the
        // refresh starts from an empty list.
        if (fragment.adapter != null) {
            fragment.adapter.finishLoading();
            fragment.listView.setNoMoreData();
            fragment.adapter.setData(null);
        }
        // A status that matches none of the three options still clears the list and refreshes,
        // leaving the sort fields unchanged.
        if (status == ((SortPopupWindow.SortItem) sortOptions.get(0)).getStatus()) {
            fragment.desc = 1;
            fragment.sort_order = "total_in_orders";
            // The non-location sorts blank the coordinates so that values from an earlier nearby
            // sort do not linger.
            fragment.location_longitude = "";
            fragment.location_latitude = "";
            new ActionLogTask(ZhiyueApplication.getInstance()).logSort(ActionLogTask.SortMode.TIMES);
        } else if (status == ((SortPopupWindow.SortItem) sortOptions.get(1)).getStatus()) {
            fragment.desc = 1;
            fragment.sort_order = "date_added";
            fragment.location_longitude = "";
            fragment.location_latitude = "";
            new ActionLogTask(ZhiyueApplication.getInstance()).logSort(ActionLogTask.SortMode.NEW);
        } else if (status == ((SortPopupWindow.SortItem) sortOptions.get(2)).getStatus()) {
            fragment.desc = 0;
            fragment.sort_order = "location";
            // With no known location, the coordinates keep their last values. Otherwise each value
            // is stored as text; for example, latitude 31.2 becomes "31.2".
            if (fragment.location != null) {
                fragment.location_latitude = fragment.location.getLatitude() + "";
                fragment.location_longitude = fragment.location.getLongitude() + "";
            }
            new ActionLogTask(ZhiyueApplication.getInstance()).logSort(ActionLogTask.SortMode.NEAR);
        }
        if (fragment.listView != null) {
            fragment.listView.setRefreshing(true);
        }
    }
}
