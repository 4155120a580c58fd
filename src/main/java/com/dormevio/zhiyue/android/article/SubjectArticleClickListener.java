/*
 * Click listener that launches TopicListActivity for a subject. It passes the subject and clip ids
 * along with the holder's from value and row position.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.SubjectArticleInfo;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SubjectArticleClickListener implements View.OnClickListener {
   final Context context;
   final SubjectArticleInfo subjectInfo;
   final TopicListBean topicBean;
   final SubjectArticleViewHolder owner;

   SubjectArticleClickListener(SubjectArticleViewHolder owner, SubjectArticleInfo subjectInfo, TopicListBean topicBean, Context context) {
      this.owner = owner;
      this.subjectInfo = subjectInfo;
      this.topicBean = topicBean;
      this.context = context;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      String subjectId;
      String clipId;
      // subjectInfo takes priority, and topicBean is read only when subjectInfo is null. At least
      // one of them must therefore be non-null, or the click throws a NullPointerException.
      if(this.subjectInfo != null) {
         subjectId = this.subjectInfo.getSubjectId();
         clipId = this.subjectInfo.getClipId();
      } else {
         subjectId = this.topicBean.getSubjectId();
         clipId = this.topicBean.getClipId();
      }

      // from and pos are read from the holder when the click happens, not when the listener is
      // built.
      TopicListActivity.launch(this.context, subjectId, clipId, this.owner.from, this.owner.pos);
      NBSActionInstrumentation.onClickEventExit();
   }
}
