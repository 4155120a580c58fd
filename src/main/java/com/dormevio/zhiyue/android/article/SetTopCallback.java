/*
 * Handles the set-top response on the activity. It shows an error toast, the server's message for
 * a nonzero code, or a success toast and a list refresh for code 0.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SetTopCallback implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>> {
    final BaseFeedViewHolder articleView;
    final Activity activity;

    SetTopCallback(BaseFeedViewHolder aV, Activity activity) {
        articleView = aV;
        this.activity = activity;
    }

    public void onBegin() {
    }

    public void handle(Exception e, CommonResponseWrapper<String> result, int flag) {
        // A null result without an exception also lands here, and showError is then given null.
        if (e != null || result == null) {
            ToastUtils.showError(activity, e);
        } else if (result.getCode() != 0) {
            ToastUtils.showToast(activity, result.getMessage());
        } else {
            ToastUtils.showToast(activity, "置顶成功");
            // The refresh runs only after success, so a failed request leaves the list as it was.
            articleView.refreshList(activity);
        }
    }
}
