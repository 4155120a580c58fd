/*
 * Receives the result of the user-ad delete request. On success it reloads the personal home page;
 * otherwise it shows a "删除失败" toast on the header's activity.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class DeleteUserAdCallback implements AsyncQueryTask.LoadCallback<ActionMessage> {
    final DeleteUserAdClickListener clickListener;

    DeleteUserAdCallback(DeleteUserAdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, ActionMessage list, int flag) {
        handleDeleteResult(e, list, flag);
    }

    public void handleDeleteResult(Exception e, ActionMessage result, int loadFlag) {
        // Success needs all three: no exception, a non-null message and code 0. Any other outcome,
        // including a null result with no exception, takes the toast branch.
        if (e == null && result != null && result.getCode() == 0) {
            // The header's activity is cast to PersonalHomePageActivity, so this callback only
            // works when the header lives in that activity; any other activity makes the cast
            // throw.
            PersonalHomePageActivity activity = (PersonalHomePageActivity) clickListener.headerView.activity;
            activity.loadHomeData();
        } else {
            ToastUtils.showToast(clickListener.headerView.activity,"删除失败");
        }
    }
}
