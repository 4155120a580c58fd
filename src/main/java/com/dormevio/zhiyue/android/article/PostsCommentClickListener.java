/*
 * Opens the full-screen comment input for the presenter's article. Before it launches, it replaces
 * the sticky video-clip and article flag events on the event bus and logs a comment action. The
 * presenter's article must be non-null, and the context is cast to Activity.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.view.activity.article.commentview.CommentInputActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented class PostsCommentClickListener implements View.OnClickListener {
  final PostsViewHolder presenter;
  final Context context;

  PostsCommentClickListener(PostsViewHolder presenter, Context context) {
    this.presenter = presenter;

    this.context = context;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    String hint = null;
    // Stays -1 unless the article names a clip id that the model's clip list can resolve.
    int isVideo = -1;
    if (presenter.zhiyueModel != null && presenter.zhiyueModel.getAppClips() != null
        && presenter.article != null && !TextUtils.isEmpty(presenter.article.getClipId())) {
      ClipMeta clipMeta = presenter.zhiyueModel.getAppClips().getClip(presenter.article.getClipId());
      if (clipMeta != null)
        isVideo = clipMeta.getIsVideoClip();
    }
    // Removing the old sticky event before posting leaves only the new value for sticky
    // subscribers; the article flags get the same treatment below.
    EventBus.getDefault().removeStickyEvent(VideoClipFlag.class);
    VideoClipFlag videoClipFlag = new VideoClipFlag(isVideo);
    EventBus.getDefault().postSticky(videoClipFlag);
    EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
    EventBus.getDefault().postSticky(new ArticleFlags(false, false, 1));

    new EventReporter()
        .logSubjectFeedDefault(EventReporter.FollowActions.COMMENT);

    hint = context.getString(R.string.hint_reply_owner);
    boolean isOwner = false;
    if (presenter.article.getCreator() != null) {
      isOwner = presenter.zhiyueModel.isMe(presenter.article.getCreator().getUserId());
    }
    // The creator id falls back to an empty string when the article has no creator.
    CommentInputActivity.start((Activity) context, 433, presenter.article.getId(),
        presenter.article.getItemId(),
        presenter.article.getCreator() != null ? presenter.article.getCreator().getUserId() : "", "",
        "", "", false, true, false);
    NBSActionInstrumentation.onClickEventExit();
  }
}
