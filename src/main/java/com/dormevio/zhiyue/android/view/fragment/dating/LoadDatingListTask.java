/*
 * Runs the request for one page of view records, with 20 records per page, for the fragment's
 * current type, starting at fragment.offset. A new load first resets the offset to 0. Failures are
 * stored in result.error and logged rather than thrown, so MpViewListCallback sees them.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.MpViewListBvo;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LoadDatingListTask extends AsyncQueryTask<CommonResponseWrapper<MpViewListBvo>> {

    final MessageTabFragment fragment;
    final boolean isNew;

    LoadDatingListTask(MessageTabFragment fragment, boolean isNew) {

        this.fragment = fragment;
        this.isNew = isNew;

    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<MpViewListBvo>>.QueryResult result) throws Exception {
        try {
            if(isNew){
                // The reset happens when the query runs, not when the task is made;
                // MpViewListCallback later replaces the offset with the server's next value.
                fragment.offset =0;
            }

            // type, the page size and offset are read from the fragment at this moment, so a tag
            // switch before this line changes what is requested.
            result.result = fragment.zhiyueModel.datingMpViewList(fragment.type, 20, fragment.offset);
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable(MessageTabFragment.TAG, "loadZhipinMpGroups error ", e);
        }
    }
}
