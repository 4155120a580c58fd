/*
 * Fetches the current user's introduction page through the application's API client in query. The
 * wrapped response, with its code and data, is handed unchanged to the callback that renders it.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.dating.UserSelfHtmlBvo;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the user's own introduction page, which clips of type 48 show above the form.
 */
class UserSelfHtmlTask extends AsyncQueryTask<CommonResponseWrapper<UserSelfHtmlBvo>> {
    final PostArticleActivity activity;

    UserSelfHtmlTask(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        // No parameters are sent, so whose page comes back is up to the API client and server.
        result.result = ZhiyueApplication.getInstance().getZhiyueApiClient().datingUserSelfHtml();
    }
}
