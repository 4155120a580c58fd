/*
 * Click listener that opens the holder's article and then records statistics. It always records an
 * article view for the subject, and it also records a feed view when the feed item carries feed
 * info.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.FeedInfoBvo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicItemClickListener implements View.OnClickListener {
   final Context context;
   final SubjectArticleViewHolder owner;

   TopicItemClickListener(SubjectArticleViewHolder owner, Context context) {
      this.owner = owner;
      this.context = context;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The article is opened before any statistics are sent. The feed item, its subject and the
      // article are dereferenced without checks, so all three must be set when the click happens.
      this.owner.openArticle(this.context, this.owner.article, false);
      TopicListBean subject = this.owner.feedItem.getSubject();
      StatisticalUtil.runArticleViewTask(ArticleViewTask.forSj(subject.getClipId(), this.owner.article.getItemId(), this.owner.feedItem.getPostion(), subject.getSubjectId()));
      if(this.owner.feedItem.getFeedInfo() != null) {
         FeedInfoBvo feedInfo = this.owner.feedItem.getFeedInfo();
         String articleId;
         // The article id comes from the subject's own article, not from the holder's article, and
         // it is empty when the subject has none.
         if(subject.getArticleBvo() != null) {
            articleId = subject.getArticleBvo().getId();
         } else {
            articleId = "";
         }

         // The feed id and position come from the feed info, and the type comes from the feed
         // item.
         StatisticalUtil.feedView(feedInfo.getFeedId(), feedInfo.getPosition(), this.owner.feedItem.getType(), articleId, "2");
      }

      NBSActionInstrumentation.onClickEventExit();
   }
}
