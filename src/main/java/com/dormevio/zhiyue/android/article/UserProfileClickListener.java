/*
 * Click listener that opens a user's home page through ExpertNavigator. ArticleNavParams carry the
 * clip, item and article ids of the row where the tap happened, when they are known.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserProfileClickListener implements View.OnClickListener {
   final Context context;
   final SubjectArticleViewHolder owner;
   final TopicListBean topicBean;
   final UserInfo userInfo;

   UserProfileClickListener(SubjectArticleViewHolder owner, UserInfo userInfo, TopicListBean topicBean, Context context) {
      this.owner = owner;
      this.userInfo = userInfo;
      this.topicBean = topicBean;
      this.context = context;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The user id seeds the params and is also passed to openHomePage.
      ArticleNavParams params = new ArticleNavParams(this.userInfo.getUserId());
      // The clip id is added only when there is a topic bean. The item and article ids are added
      // only when the holder has an article, and missing sources leave those fields unset.
      if(this.topicBean != null) {
         params.setClipId(this.topicBean.getClipId());
      }

      if(this.owner.article != null) {
         params.setItemId(this.owner.article.getItemId());
         params.setArticleId(this.owner.article.getId());
      }

      ExpertNavigator.openHomePage(this.context, this.userInfo.getUserId(), false, params);
      NBSActionInstrumentation.onClickEventExit();
   }
}
