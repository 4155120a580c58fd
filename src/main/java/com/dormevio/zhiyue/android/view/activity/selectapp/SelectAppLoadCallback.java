/*
 * Receives the app list load results for SelectAppListActivity. Each loaded result is passed to
 * indexAndSort and stored as allAppList. The visible list is then either refiltered against the
 * current search text or replaced with the full list plus the recommended app. Failures are shown
 * as a notice.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.selectApp.SelectAppMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;

class SelectAppLoadCallback implements SelectAppListController.SelectAppCallback{

    final SelectAppListActivity activity;

    SelectAppLoadCallback(SelectAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {

    }

    /**
     * A null meta is ignored, so the screen keeps what it already shows.
     */
    @Override
    public void onDataLoaded(SelectAppMeta meta, boolean isFirstLoadCache) {
        if (meta != null) {
            // indexAndSort gets the items and the recommended app, which may be null, before
            // anything is displayed.
            activity.indexAndSort(meta.getItems(), meta.getInfo() != null ? meta.getInfo().getRecommendApp() : null);
            activity.allAppList = meta.getItems();
            //如果正在搜索呢，就搜索
            // 如果有新的数据就再次过滤一下
            if (activity.searchEditText != null && StringUtils.hasContent(activity.searchEditText.getText().toString().trim())) {
                activity.filterApps();
            } else {
                // With no search text the side bar is shown and the recommended app becomes the
                // pinned first row.
                activity.sideBar.setVisibility(View.VISIBLE);
                activity.selectAppAdapter.setItems(meta.getItems(), meta.getInfo()!=null?meta.getInfo().getRecommendApp():null);
            }
        }
    }

    /**
     * Shows the localized action-failed text followed by the reason, for example
     * "<action_fail>:timeout".
     */
    @Override
    public void onLoadFailed(String reason) {
        activity.notice(activity.getString(R.string.action_fail) + ":" + reason);
    }
}
