/*
 * Handles a tap on a comment author in the video comment list. It records a profile view event,
 * then opens that author's home page. The holder supplies the adapter's activity as the launch
 * context, the comment supplies the id for the event, and the user supplies the id, avatar and
 * name.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AuthorClickListener implements View.OnClickListener {

   final CommentAdapter.CommentViewHolder holder;
   final ArticleComment comment;
   final UserInfo user;

   AuthorClickListener(CommentAdapter.CommentViewHolder holder, ArticleComment comment, UserInfo user) {
      this.holder = holder;
      this.comment = comment;
      this.user = user;
   }

   @Override
   public void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
      // The event is logged before navigation and carries both the comment id and the author's
      // user id.
      new EventReporter().logView(EventReporter.ActionPage.COMMENT, EventReporter.ActionTarget.NULL, comment.getId(),
            EventReporter.ActionSource.PROFILE, EventReporter.ActionExtra.NULL, user.getUserId(), "");
      ExpertNavigator.openHomePageWithInfo(holder.adapter.activity, user.getUserId(), user
                  .getAvatar(), user.getName(), false,
            new ArticleNavParams(user.getUserId()));
      NBSActionInstrumentation.onClickEventExit();
   }
}
