package com.dormevio.zhiyue.android.view.activity.article.commentview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.widget.InputBarController;

/**
 * Opens the input bar of the comment screen once its window has settled: a reply gets the
 * "回复 name：" hint, a top-level comment the owner hint. A posted comment closes the screen with
 * RESULT_OK and the reply target in the result ("commentId", plus "isJsApi").
 */
class DelayedInitTask implements Runnable {
    final CommentInputActivity activity;
    final String replyCommentUserName;
    final String hint;
    final String articleId;
    final String itemId;
    final String replyCommentId;
    final boolean isJsApi;

    DelayedInitTask(CommentInputActivity activity, String replyCommentUserName, String hint, String articleId,
                    String itemId, String replyCommentId, boolean isJsApi) {
        this.activity = activity;
        this.replyCommentUserName = replyCommentUserName;
        this.hint = hint;
        this.articleId = articleId;
        this.itemId = itemId;
        this.replyCommentId = replyCommentId;
        this.isJsApi = isJsApi;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        String text = TextUtils.isEmpty(replyCommentUserName) ? hint : "回复 " + replyCommentUserName + "：";
        String commentId = TextUtils.isEmpty(replyCommentId) ? "0" : replyCommentId;
        activity.inputHelper.setOnMessageSendListener(this::onMessageSent);
        activity.inputHelper.setCommentRequest(
                InputBarController.CommentRequest.create(text, articleId, itemId, commentId, activity.isAuthorMe));
    }

    void onMessageSent(ActionMessage message, boolean success) {
        if (success && message != null && message.getCode() == 0) {
            Intent data = new Intent();
            data.putExtra("commentId", replyCommentId);
            data.putExtra("isJsApi", isJsApi);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
