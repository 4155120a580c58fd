/*
 * Click listener that sets the holder's root layout to GONE. This hides the whole row and also
 * frees the space it took in its parent layout.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideViewClickListener implements View.OnClickListener {
   final SubjectArticleViewHolder owner;

   HideViewClickListener(SubjectArticleViewHolder owner) {
      this.owner = owner;
   }

   public void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // GONE rather than INVISIBLE is what releases the row's space.
      this.owner.rootLayout.setVisibility(View.GONE);
      NBSActionInstrumentation.onClickEventExit();
   }
}
