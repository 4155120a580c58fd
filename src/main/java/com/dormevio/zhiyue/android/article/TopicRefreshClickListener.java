/*
 * Click listener that passes its topic bean to the holder's reportSubjectShow, between the
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicRefreshClickListener implements View.OnClickListener {
   final SubjectArticleViewHolder owner;
   /**
    * The bean is captured at construction, so a row bound to a different topic needs a new
    * listener to report that topic.
    */
   final TopicListBean topicBean;

   TopicRefreshClickListener(SubjectArticleViewHolder owner, TopicListBean topicBean) {
      this.owner = owner;
      this.topicBean = topicBean;
   }

   /**
    * Same action as TopicReloadClickListener: both hand the topic bean to the owner's
    * reportSubjectShow.
    */
   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      this.owner.reportSubjectShow(this.topicBean);
      NBSActionInstrumentation.onClickEventExit();
   }
}
