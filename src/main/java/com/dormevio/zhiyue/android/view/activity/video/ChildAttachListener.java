/*
 * Turns RecyclerView attach and detach events into page callbacks on ViewPagerLayoutManager's
 * pageChangeListener, which may be null and is checked before each call.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

   final ViewPagerLayoutManager layoutManager;

   ChildAttachListener(ViewPagerLayoutManager layoutManager) {
      this.layoutManager = layoutManager;
   }

   @Override
   public void onChildViewAttachedToWindow(View view) {
      // Fires whenever a child attaches while it is the only one laid out, as happens with the
      // first page.
      if (layoutManager.pageChangeListener != null && layoutManager.getChildCount() == 1) {
         layoutManager.pageChangeListener.onInitComplete();
      }
   }

   @Override
   public void onChildViewDetachedFromWindow(View view) {
      // A detached page is released with true only when the pending scroll exceeds 20% of the
      // screen along the orientation. For example, on a screen 2000 pixels tall in vertical mode,
      // the delta must pass 400. Negative deltas always give false.
      if ((layoutManager.getOrientation() == RecyclerView.VERTICAL
            && layoutManager.pendingScrollDelta > DisplayUtils.height * 0.2f) || (layoutManager.getOrientation()
            == RecyclerView.HORIZONTAL && layoutManager.pendingScrollDelta > DisplayUtils.width * 0.2f)) {
         if (layoutManager.pageChangeListener != null) {
            layoutManager.pageChangeListener.onPageRelease(true, layoutManager.getPosition(view));
         }
      } else {
         if (layoutManager.pageChangeListener != null) {
            layoutManager.pageChangeListener.onPageRelease(false, layoutManager.getPosition(view));
         }
      }
   }
}
