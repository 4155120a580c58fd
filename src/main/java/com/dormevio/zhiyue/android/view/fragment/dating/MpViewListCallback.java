/*
 * Applies one page of view records to the fragment's list. It ends the refresh states first and
 * ignores errors. A failed or empty response shows the empty view. Otherwise it replaces or
 * appends the items and stores the server's next offset. A reply is applied only while a
 * view-record tag is selected and type still agrees with it.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.MpViewListBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class MpViewListCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<MpViewListBvo>> {

    final MessageTabFragment fragment;
    final boolean isNew;

    MpViewListCallback(MessageTabFragment fragment, boolean isNew) {
        this.fragment = fragment;
        this.isNew = isNew;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<MpViewListBvo> result, int status) {

        // Called before any check, so the refresh or load-more spinner stops on every outcome,
        // errors included.
        fragment.stopRefreshing();

        if (e != null || result == null) {
            return;
        }

        // A non-zero code, missing data, null items and zero items all take this path; offset and
        // the adapter are left unchanged.
        if (result.getCode() != 0 || result.getData() == null ||
                result.getData().getItems() == null || result.getData().getItems().size() <= 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);

            return;
        }

        // Matches type 1 with tag 1 or type 0 with tag 2. After a switch to tag 0, type keeps its
        // old value while tagIndex is 0, so the reply is dropped.
        if ((fragment.type == 1 && fragment.tagIndex == 1) || (fragment.type == 0 && fragment.tagIndex == 2)) {

            // A new load replaces the list and a load-more appends to it, following the flag the
            // request was made with.
            if (isNew) {
                fragment.adapter.setData(result.getData().getItems());
            } else {
                fragment.adapter.addMoreData(result.getData().getItems());
            }

            // next is the cursor for the following load-more; a value of -1 makes loadDatingList
            // stop requesting pages.
            fragment.offset = result.getData().getNext();
            fragment.noDataView.setVisibility(View.GONE);

        }

    }
}
