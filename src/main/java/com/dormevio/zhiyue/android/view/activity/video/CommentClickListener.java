/*
 * Forwards a click on one comment row to the adapter's commentListener, along with the
 * ArticleComment captured when the row was bound.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentClickListener implements View.OnClickListener {

   final CommentAdapter.CommentViewHolder holder;
   final ArticleComment comment;

   CommentClickListener(CommentAdapter.CommentViewHolder holder, ArticleComment comment) {
      this.holder = holder;
      this.comment = comment;
   }

   @Override
   public void onClick(View btn) {
      NBSActionInstrumentation.onClickEventEnter(btn, this);
      // If no listener is registered on the adapter, the click is ignored and nothing else
      // happens.
      if (holder.adapter.commentListener != null) {
         holder.adapter.commentListener.onCommentClick(comment);
      }
      NBSActionInstrumentation.onClickEventExit();
   }
}
