/*
 * Handles the outcome of a post from VideoCommentActivity. On success it adds one to articleBvo's
 * comment count, notifies the refresher that CommentActionListener stored, and inserts the comment
 * if the list is showing. In every case it then hides the comment button and the keyboard.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleStatBvo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;

/**
 * VideoCommentActivity 返回评论结果时的入口：刷新评论计数，必要时把新评论插进 dialog 列表，收起键盘。
 */
class VideoCommentResultListener implements VideoCommentActivity.CommentCallback {

	final VideoListShowActivity activity;

	VideoCommentResultListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCommentResult(ArticleComment comment, boolean success) {
		if (success) {
			ArticleStatBvo stat = activity.articleBvo.getStat();
			stat.setComments(stat.getComments() + 1);
			activity.commentRefresher.onCommentCountChanged();
			if (activity.commentDialog != null && activity.commentDialog.isShowing()) {
				activity.commentDialog.insertComment(comment);
			}
		}
		activity.commentButton.setVisibility(View.GONE);
		activity.hideKeyboard();
	}
}
