/*
 * Handles a tap on a comment's reply control in a subject article row. It first posts sticky
 * EventBus flags and a timed event built from the holder's shared eiData, eiSourceBean and
 * eventInfoBean. Then, if the row has an article, it converts the comment, builds a reply hint and
 * hands a CommentRequest to the input bar of the hosting activity. Reads of article and feedItem
 * are null-guarded and fall back to empty strings, so the events are posted even for a row without
 * an article.
 */
package com.dormevio.zhiyue.android.article;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.api.model.meta.EventInfoBean;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.ClipSourceInfo;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.model.manager.ArticleBuilder;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicMainActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.rong.eventbus.EventBus;

@NBSInstrumented
class CommentReplyClickListener implements View.OnClickListener {
   /**
    * The comment being replied to. It is converted with ArticleBuilder.transform only after the
    * article check has passed.
    */
   final CommentBvo commentBvo;
   final SubjectArticleViewHolder owner;

   CommentReplyClickListener(SubjectArticleViewHolder owner, CommentBvo commentBvo) {
      this.owner = owner;
      this.commentBvo = commentBvo;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The value stays -1 when there is no model, no clip list, no article, an empty clip id or
      // no matching clip. Otherwise it takes the clip's own flag.
      int isVideoClip = -1;
      if(ZhiyueModelHolder.zhiyueModel != null && ZhiyueModelHolder.zhiyueModel.getAppClips() != null && this.owner.article != null && !TextUtils.isEmpty(this.owner.article.getClipId())) {
         ClipMeta clip = ZhiyueModelHolder.zhiyueModel.getAppClips().getClip(this.owner.article.getClipId());
         if(clip != null) {
            isVideoClip = clip.getIsVideoClip();
         }
      }

      // Each sticky event is removed before it is posted again, so only this click's value stays
      // cached for later subscribers.
      EventBus.getDefault().removeStickyEvent(VideoClipFlag.class);
      EventBus.getDefault().postSticky(new VideoClipFlag(isVideoClip));
      EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
      EventBus.getDefault().postSticky(new ArticleFlags(false, false, 1));
      // cleanData runs before any field of the holder's shared event beans is set for this click.
      this.owner.cleanData();
      this.owner.eiSourceBean.setbType("20001");
      this.owner.eiSourceBean.setCe("fl");
      // The variable value is reused: it holds the clip id first and then the item id, and each is
      // empty when there is no article.
      String value;
      if(this.owner.article != null) {
         value = this.owner.article.getClipId();
      } else {
         value = "";
      }

      this.owner.eiData.setClipId(value);
      if(this.owner.article != null) {
         value = this.owner.article.getItemId();
      } else {
         value = "";
      }

      this.owner.eiData.setItemId(value);
      String tab;
      // The tab is the subject's sort, or empty when the feed item or its subject is missing.
      if(this.owner.feedItem != null && this.owner.feedItem.getSubject() != null) {
         tab = this.owner.feedItem.getSubject().getSort();
      } else {
         tab = "";
      }

      this.owner.eiData.setTab(tab);
      this.owner.eiData.setCc("c_t_l");
      this.owner.eventInfoBean.setD(this.owner.eiData);
      this.owner.eventInfoBean.setS(this.owner.eiSourceBean);
      this.owner.eventInfoBean.setT("900002");
      Gson gson = new Gson();
      EventReporter reporter = new EventReporter();
      EventInfoBean bean = this.owner.eventInfoBean;
      String json;
      // gson is always a Gson here, so the first branch runs and serialization goes through the
      // NBSGsonInstrumentation wrapper.
      if(gson instanceof Gson) {
         json = NBSGsonInstrumentation.toJson(gson, bean);
      } else {
         json = gson.toJson(bean);
      }

      // The serialized eventInfoBean is logged as a timed event under the fixed code shown.
      reporter.logTimedOriginEvent("10008", json);
      EventBus.getDefault().removeStickyEvent(ClipSourceInfo.class);
      String subjectId;
      // subjectId, sort and type each fall back to an empty string when their source is missing or
      // empty, so ClipSourceInfo never receives null for these three.
      if(this.owner.feedItem != null && this.owner.feedItem.getSubject() != null && !TextUtils.isEmpty(this.owner.feedItem.getSubject().getSubjectId())) {
         subjectId = this.owner.feedItem.getSubject().getSubjectId();
      } else {
         subjectId = "";
      }

      String sort;
      if(this.owner.feedItem == null || this.owner.feedItem.getSubject() == null || TextUtils.isEmpty(this.owner.feedItem.getSubject().getSort())) {
         sort = "";
      } else {
         sort = this.owner.feedItem.getSubject().getSort();
      }

      String type;
      if(this.owner.feedItem != null && !TextUtils.isEmpty(this.owner.feedItem.getType())) {
         type = this.owner.feedItem.getType();
      } else {
         type = "";
      }

      // Like the guarded reads above, a null article yields an empty clip id. Without an article
      // there is no reply target, so the click ends after this event.
      String clipId;
      if(this.owner.article != null) {
         clipId = this.owner.article.getClipId();
      } else {
         clipId = "";
      }

      EventBus.getDefault().postSticky(new ClipSourceInfo(33, clipId, subjectId, sort, type));
      if(this.owner.article == null) {
         NBSActionInstrumentation.onClickEventExit();
         return;
      }

      // transform turns the CommentBvo into an ArticleComment. Its id becomes the reply target and
      // its user name fills the hint.
      ArticleComment comment = ArticleBuilder.transform(this.commentBvo);
      String userName = comment.getUserName();
      String shownName;
      // A name longer than 10 characters is cut to its first 10 followed by "..". For example, a
      // 12-character name shows as 10 characters plus the two dots, while a name of exactly 10 is
      // kept whole.
      if(userName.length() > 10) {
         shownName = userName.substring(0, 10) + "..";
      } else {
         shownName = userName;
      }

      // The hint shown in the input bar is a fixed prefix, then the shortened name, then a
      // full-width colon.
      String hint = "回复 " + shownName + "：";
      boolean isArticleOwner;
      // isArticleOwner is true only when the article has a creator and the model reports that
      // creator's user id as the current user.
      if(this.owner.article.getCreator() != null && ZhiyueModelHolder.zhiyueModel.isMe(this.owner.article.getCreator().getUserId())) {
         isArticleOwner = true;
      } else {
         isArticleOwner = false;
      }

      // The request carries the hint, the article id, its item id, the comment id and the
      // ownership flag.
      InputBarController.CommentRequest request = InputBarController.CommentRequest.create(hint, this.owner.article.getId(), this.owner.article.getItemId(), comment.getId(), isArticleOwner);
      // Only these three activity types are given the request. In any other context it is built
      // but not delivered.
      if(this.owner.context instanceof FixNavActivity) {
         ((FixNavActivity)this.owner.context).getInputBar().setCommentRequest(request);
      } else if(this.owner.context instanceof TopicMainActivity) {
         ((TopicMainActivity)this.owner.context).getInputBar().setCommentRequest(request);
      } else if(this.owner.context instanceof TopicListActivity) {
         ((TopicListActivity)this.owner.context).getInputBar().setCommentRequest(request);
      }

      // Both ways out of onClick call onClickEventExit, pairing it with the enter call at the top.
      NBSActionInstrumentation.onClickEventExit();
   }
}
