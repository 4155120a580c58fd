/*
 * Handles the reply action on a post row. When the article has comments it opens the comment list.
 * Otherwise it builds a comment request and gives it to the input bar of the host screen, or opens
 * the article when the host has no bar. On that path it first replaces the sticky video-clip and
 * article flag events, as the comment listener does, and the presenter's article must be non-null.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented class PostsReplyClickListener implements View.OnClickListener {
  final PostsViewHolder presenter;
  final Context context;

  PostsReplyClickListener(PostsViewHolder presenter, Context context) {
    this.presenter = presenter;

    this.context = context;
  }

  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // With existing comments the comment list opens. Only with zero comments, or no stat, does the
    // reply input appear.
    if (presenter.article.getStat() != null && presenter.article.getStat().getComments() != 0) {
      presenter.openArticleComments(context, presenter.article, true);
      NBSActionInstrumentation.onClickEventExit();
      return;
    } else {
      String hint = context.getString(R.string.hint_reply_owner);
      // isOwner is false when the article has no creator; otherwise the model decides whether the
      // creator is the current user.
      boolean isOwner = (presenter.article.getCreator() != null) && (presenter.zhiyueModel
          .isMe(presenter.article.getCreator().getUserId()));
      // Stays -1 unless the article's clip id resolves to a clip in the model.
      int isVideo = -1;
      if (presenter.zhiyueModel != null && presenter.zhiyueModel.getAppClips() != null
          && presenter.article != null && !TextUtils.isEmpty(presenter.article.getClipId())) {
        ClipMeta clipMeta = presenter.zhiyueModel.getAppClips().getClip(presenter.article.getClipId());
        if (clipMeta != null)
          isVideo = clipMeta.getIsVideoClip();
      }
      // Removing before posting means sticky subscribers see only this article's video and article
      // flags.
      EventBus.getDefault().removeStickyEvent(VideoClipFlag.class);
      VideoClipFlag videoClipFlag = new VideoClipFlag(isVideo);
      EventBus.getDefault().postSticky(videoClipFlag);
      EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
      EventBus.getDefault().postSticky(new ArticleFlags(false, false, 1));
      // The request carries the hint, the article and item ids, the string "0" and the owner flag;
      // it is built before the host screen is checked, so it is only used when a host input bar
      // takes it.
      InputBarController.CommentRequest request = InputBarController.CommentRequest
          .create(hint, presenter.article.getId(), presenter.article.getItemId(), "0", isOwner);
      // Stays "0" when the feed item or its area description is missing.
      String areaId = "0";
      if (presenter.feedItem != null && presenter.feedItem.getAreaDesc() != null)
        areaId = presenter.feedItem.getAreaDesc().getAreaId();
      // These three host screens each have their own input bar and show it in place. Any other
      // context opens the article instead.
      if ((context instanceof FixNavActivity)) {
        InputBarController inputBarController = ((FixNavActivity) context).getInputBar();
        inputBarController.setAreaId(areaId);
        inputBarController.setCommentRequest(request);
      } else if ((context instanceof TopicMainActivity)) {
        InputBarController inputBarController = ((TopicMainActivity) context).getInputBar();
        inputBarController.setAreaId(areaId);
        inputBarController.setCommentRequest(request);
      } else if ((context instanceof TopicListActivity)) {
        InputBarController inputBarController = ((TopicListActivity) context).getInputBar();
        inputBarController.setAreaId(areaId);
        inputBarController.setCommentRequest(request);
      } else {
        presenter.openArticle(context, presenter.article, true);
      }
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
