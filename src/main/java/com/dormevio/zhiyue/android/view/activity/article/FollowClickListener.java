/*
 * Sends a follow or unfollow request for the question's asker and, on a success code, flips the
 * article's follow flag and refreshes the button.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.task.FollowRequest;

/**
 * The follow button of the header: follows the asker, or stops following when already
 * following. Anonymous users go to login first.
 */
class FollowClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    FollowClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no user or an anonymous one, the login screen opens and no request is sent.
        User user = activity.zhiyueModel.getUser();
        if (user == null || user.isAnonymous()) {
            VipLoginActivity.start(activity);
            return;
        }
        if (activity.articleCreator == null) {
            return;
        }
        // Captured before the request, so the callback flips the state the click started from:
        // follow 1 sends unfollow and sets 0 on success. Any other value sends follow and sets 1.
        final boolean following = activity.follow == 1;
        FollowRequest.FollowCallback callback = new FollowRequest.FollowCallback() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, ActionMessage message) {
                // Success needs no exception, a message and code 0.
                if (e == null && message != null && message.getCode() == 0) {
                    activity.article.setFollow(following ? 0 : 1);
                    activity.updateFollowButton();
                } else {
                    // A failed request with a message shows the server's text; without a message,
                    // "操作失败" is shown.
                    ToastUtils.showToast(activity, message != null ? message.getMessage() : "操作失败");
                }
            }
        };
        FollowRequest request = new FollowRequest(activity.zhiyueModel);
        if (following) {
            request.unfollow(activity.articleCreator.getUserId(), callback);
        } else {
            request.follow(activity.articleCreator.getUserId(), callback);
        }
    }
}
