/*
 * Click handler that passes the tap to the owning holder's openArticleComments with the holder's
 * article, between paired instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * "More comments" under the shown comments: opens the article at its comments.
 */
@NBSInstrumented
class CommentMoreClickListener implements View.OnClickListener {
   final SubjectArticleViewHolder owner;
   final Context context;

   CommentMoreClickListener(SubjectArticleViewHolder owner, Context context) {
      this.owner = owner;
      this.context = context;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // The article is read from the holder on each click, not captured at construction, so a
      // rebound row opens the article it now shows.
      this.owner.openArticleComments(this.context, this.owner.article, false);
      NBSActionInstrumentation.onClickEventExit();
   }
}
