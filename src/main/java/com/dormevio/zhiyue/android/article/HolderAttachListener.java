package com.dormevio.zhiyue.android.article;

import android.view.View;

import io.rong.eventbus.EventBus;

/**
 * Keeps the holder on the event bus only while its row is in a window, so the rows of a closed
 * screen are let go.
 */
class HolderAttachListener implements View.OnAttachStateChangeListener {
   final SubjectArticleViewHolder owner;

   HolderAttachListener(SubjectArticleViewHolder owner) {
      this.owner = owner;
   }

   public void onViewAttachedToWindow(View view) {
      EventBus.getDefault().register(this.owner);
   }

   public void onViewDetachedFromWindow(View view) {
      EventBus.getDefault().unregister(this.owner);
   }
}
