/*
 * Background query that sends the stored content through the app model's privacyPolicyUpload and
 * keeps the returned result code as the task result, which the load callback receives.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class PrivacyUploadTask extends AsyncQueryTask<NormalResultCode> {

    /**
     * Passed unchanged to privacyPolicyUpload.
     */
    final String content;

    final SplashActivityBase baseActivity;

    PrivacyUploadTask(SplashActivityBase baseActivity, String content) {
        this.baseActivity = baseActivity;
        this.content = content;
    }

    @Override
    protected void query(AsyncQueryTask<NormalResultCode>.QueryResult query) throws Exception {
        query.result = baseActivity.app.getZhiyueModel().privacyPolicyUpload(content);
    }
}
