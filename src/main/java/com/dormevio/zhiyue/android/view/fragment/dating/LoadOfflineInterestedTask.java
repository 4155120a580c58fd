/*
 * Asks the model for the reminder text about interest received while offline, and hands the result
 * to OfflineInterestedCallback. Exceptions are caught, stored in result.error and logged, so the
 * callback sees the failure instead of a thrown exception.
 */
package com.dormevio.zhiyue.android.view.fragment.dating;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LoadOfflineInterestedTask extends AsyncQueryTask<CommonResponseWrapper<String>> {

    final MessageTabFragment fragment;

    LoadOfflineInterestedTask(MessageTabFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    protected void query(AsyncQueryTask<CommonResponseWrapper<String>>.QueryResult result) throws Exception {
        try {
            // A null or empty text here is valid and simply shows no reminder.
            result.result = fragment.zhiyueModel.romeoOfflineInterested();
        } catch (Exception e) {
            result.error = e;
            Logger.errorWithThrowable(MessageTabFragment.TAG, "loadOfflineInterested error ", e);
        }
    }
}
