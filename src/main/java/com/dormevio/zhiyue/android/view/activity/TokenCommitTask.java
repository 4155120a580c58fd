/*
 * Background task that commits one cached token entry through ZhiyueModel.commitToken, passing the
 * entry's value first and its key second.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.Map;

class TokenCommitTask extends AsyncQueryTask<ActionMessage> {
    final SplashActivityBase activity;
    final ZhiyueModel model;
    final Map.Entry entry;

    TokenCommitTask(SplashActivityBase activity, ZhiyueModel model, Map.Entry entry) {
        this.activity = activity;
        this.model = model;
        this.entry = entry;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        try {
            // Both key and value are cast to String, so a non-string entry fails here; that
            // failure, like any commit error, is logged and leaves the result unset.
            model.commitToken((String) entry.getValue(), (String) entry.getKey());
        } catch (Exception e) {
            Logger.errorWithThrowable("SplashActivityBase", "commitTokenCache 2 error ", e);
        }
    }
}
