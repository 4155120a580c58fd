/*
 * Reply handler for a post item. It works out whether the post's clip is a video clip and
 * publishes that value and an ArticleFlags as sticky EventBus events. It then logs a comment
 * action and opens CommentInputActivity for the post.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class PostItemReplyClickListener implements View.OnClickListener {

	final PostItemHolder holder;
	final Context context;

	PostItemReplyClickListener(PostItemHolder holder, Context context) {
		this.holder=holder;
		this.context=context;
	}

	@Override
	public void onClick(final View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// 是否视频类型的活动，无法判断时为-1
		int videoClip = -1;
		// Each link in the chain is checked, so a missing model, clip list, article or clip id
		// leaves videoClip at -1. A clip id that is not found in the list does too.
		if (holder.zhiyueModel != null && holder.zhiyueModel.getAppClips() != null && holder.article != null && !TextUtils.isEmpty(holder.article.getClipId())) {
			ClipMeta clipMeta = holder.zhiyueModel.getAppClips().getClip(holder.article.getClipId());
			if (clipMeta != null) {
				videoClip = clipMeta.getIsVideoClip();
			}
		}
		// Each sticky type is removed and then posted again, so the value just computed is the one
		// held.
		EventBus.getDefault().removeStickyEvent(VideoClipFlag.class);
		EventBus.getDefault().postSticky(new VideoClipFlag(videoClip));
		EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
		EventBus.getDefault().postSticky(new ArticleFlags(false, false, 1));
		new EventReporter().logSubjectFeedDefault(EventReporter.FollowActions.COMMENT);
		context.getString(R.string.hint_reply_owner);
		if (holder.article != null && holder.zhiyueModel != null && holder.article.getCreator() != null)
			holder.zhiyueModel.isMe(holder.article.getCreator().getUserId());
		// Without an article nothing is launched, although the events and the log entry above have
		// already gone out. context must be an Activity, 433 is passed on unchanged, and a missing
		// creator becomes an empty user id.
		if (holder.article != null)
			CommentInputActivity.start((Activity) context,
				433, holder.article.getId(),
				holder.article.getItemId(), holder.article.getCreator() != null ? holder.article.getCreator().getUserId() : "", "", "", "", false,true,false);
		NBSActionInstrumentation.onClickEventExit();
	}
}
