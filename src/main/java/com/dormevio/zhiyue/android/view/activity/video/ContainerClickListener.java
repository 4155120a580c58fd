/*
 * Routes a click on one part of a comment item to that item's idc_container view, so that view's
 * own click handler does the work.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ContainerClickListener implements View.OnClickListener {

   final CommentAdapter.CommentViewHolder holder;
   final cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper itemHolder;

   ContainerClickListener(CommentAdapter.CommentViewHolder holder, cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper itemHolder) {
      this.holder = holder;
      this.itemHolder = itemHolder;
   }

   @Override
   public void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
      // performClick runs whatever listener idc_container holds; if it has none, the tap has no
      // effect.
      itemHolder.getView(R.id.idc_container).performClick();
      NBSActionInstrumentation.onClickEventExit();
   }
}
