/*
 * Handles taps inside the shared comment list for VideoListShowActivity, reaching the activity
 * through the CommentActionListener that created it. Tapping a comment turns the input into a
 * reply: the target id is stored on the voice recorder and the activity, a sticky ArticleFlags is
 * reposted, and a draft headed with the commenter's name is loaded. When the list is empty,
 * anonymous users go to login and other users get the same top-level input that
 * CommentActionListener opens.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentController.CommentDraft;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;

import io.rong.eventbus.EventBus;

/**
 * 评论列表里点某条评论进入回复，或在空状态下发表评论的入口。
 */
class CommentReplyListener implements CommentAdapter.CommentListener {

	final CommentActionListener outer;

	CommentReplyListener(CommentActionListener outer) {
		this.outer = outer;
	}

	@Override
	public void onCommentClick(ArticleComment comment) {
		String id = comment.getId();
		String name = comment.getUser().getName();
		// Names longer than 10 characters are cut to their first 10 characters plus "..". For
		// example, a 12-character name keeps its first 10 characters; a name of 10 or fewer is
		// kept whole.
		String text = "回复 " + ((name.length() > 10) ? (name.substring(0, 10) + "..") : name) + "：";
		// The input is cleared before the reply draft is loaded, so earlier text doesn't carry
		// over into the reply.
		outer.activity.commentController.clearInput();
		outer.activity.voiceRecorder.setReplyToId(id);
		outer.activity.replyToId = id;
		EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
		EventBus.getDefault().postSticky(new ArticleFlags(true, false, -1));
		CommentDraft draft = new CommentDraft(text, outer.activity.articleBvo.getId(), id, outer.activity.articleBvo.getItemId());
		// The reply draft is both set as current and loaded; the top-level path in onCommentsEmpty
		// only loads its draft.
		outer.activity.commentController.setCurrentDraft(draft);
		outer.activity.commentController.loadDraft(draft);
		outer.activity.commentButton.setVisibility(View.VISIBLE);
		outer.activity.footerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCommentsEmpty() {
		// Anonymous users are sent to login instead of the input, with
		// FixNavActivity.LOGIN_REQUEST_CODE as the request code.
		if (outer.activity.zhiyueModel.isUserAnonymous()) {
			VipLoginActivity.startForResult(outer.activity.getActivity(), FixNavActivity.LOGIN_REQUEST_CODE);
		} else {
			// On this path author status comes only from article; articleBvo's creator is not
			// consulted.
			if (outer.activity.article != null && outer.activity.article.getCreator() != null) {
				if (outer.activity.zhiyueModel.isMe(outer.activity.article.getCreator().getUserId())) {
					outer.activity.commentController.setIsAuthor(true);
				} else {
					outer.activity.commentController.setIsAuthor(false);
				}
			}

			EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
			EventBus.getDefault().postSticky(new ArticleFlags(true, false, -1));
			CommentDraft draft = new CommentDraft("优质评论将会被优先展示", outer.activity.articleBvo.getId(), "0", outer.activity.articleBvo.getItemId());
			outer.activity.commentController.loadDraft(draft);
			outer.activity.commentButton.setVisibility(View.VISIBLE);
			outer.activity.footerView.setVisibility(View.VISIBLE);
		}
	}
}
