/*
 * Implements CommentPanel for the video list screen by writing into the shared
 * VideoListShowActivity. Each of the three callbacks first stores the caller's CommentRefresher in
 * activity.commentRefresher, which is where VideoCommentResultListener later sends the count
 * change. Sharing hands off to showShareMenu. Opening the input shows the footer, decides whether
 * the viewer is the author, reposts a sticky ArticleFlags and loads a top-level draft. Opening the
 * list builds one CommentAdapter on first use and reuses it after that.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import cn.jzvd.JZVideoPlayerCustom;

import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController.CommentDraft;

import io.rong.eventbus.EventBus;

/**
 * 视频页的评论动作分发：分享、打开评论输入、打开评论列表。
 */
class CommentActionListener implements CommentPanel {

	final VideoListShowActivity activity;

	CommentActionListener(VideoListShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShareRequested(CommentRefresher refresher) {
		activity.commentRefresher = refresher;
		activity.showShareMenu();
	}

	@Override
	public void onCommentInputOpened(CommentRefresher refresher) {
		activity.commentRefresher = refresher;
		activity.commentButton.setVisibility(View.VISIBLE);
		activity.footerView.setVisibility(View.VISIBLE);
		if (activity.article != null && activity.article.getCreator() != null) {
			if (activity.zhiyueModel.isMe(activity.article.getCreator().getUserId())) {
				activity.commentController.setIsAuthor(true);
			} else {
				activity.commentController.setIsAuthor(false);
			}
		}
		// Any earlier sticky ArticleFlags is dropped first, so a subscriber that registers later
		// picks up only this one.
		EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
		EventBus.getDefault().postSticky(new ArticleFlags(true, false, -1));
		// The third argument is "0" here; CommentReplyListener puts the id of the comment being
		// replied to in the same place.
		CommentDraft draft = new CommentDraft("优质评论将会被优先展示", activity.articleBvo.getId(), "0", activity.articleBvo.getItemId());
		activity.commentController.loadDraft(draft);
		JZVideoPlayerCustom.setCommentInputStatus(true);
		// Author status is decided again from articleBvo after the draft is loaded. When
		// articleBvo has a creator, this overrides the value chosen from article above.
		if (activity.articleBvo != null && activity.articleBvo.getCreator() != null) {
			if (activity.zhiyueModel.isMe(activity.articleBvo.getCreator().getUserId())) {
				activity.commentController.setIsAuthor(true);
			} else {
				activity.commentController.setIsAuthor(false);
			}
		}
	}

	@Override
	public void onCommentListOpened(CommentRefresher refresher) {
		activity.commentRefresher = refresher;
		// The adapter is created only once. Later openings just switch it to the current
		// articleBvo id, so its CommentReplyListener stays bound to this object.
		if (activity.commentDialog == null) {
			activity.commentDialog = new CommentAdapter(activity, activity.commentListView, activity.articleBvo.getId(), activity.resourceRecycler, "", new CommentReplyListener(this));
		} else {
			activity.commentDialog.changeArticle(activity.articleBvo.getId());
		}

		activity.commentDialog.show();
		// Tells the player that the comment list is up; CommentDialogClickListener clears this
		// flag when it hides the list.
		JZVideoPlayerCustom.setCommentDialogStatus(true);
	}
}
