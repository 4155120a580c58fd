/*
 * Runnable that finds the page the snap helper settled on and reports it as selected.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

class PageSelectTask implements Runnable {

   final ViewPagerLayoutManager layoutManager;
   final ViewPagerLayoutManager otherLayoutManager;

   PageSelectTask(ViewPagerLayoutManager layoutManager, ViewPagerLayoutManager otherLayoutManager) {
      this.layoutManager = layoutManager;
      this.otherLayoutManager = otherLayoutManager;
   }

   @Override
   public void run() {
      // 找到吸附后的当前页并通知监听器
      View view = layoutManager.snapHelper.findSnapView(otherLayoutManager);
      if (view != null) {
         // The position is stored on the layout manager as well as passed to the listener.
         layoutManager.currentPosition = layoutManager.getPosition(view);
         if (layoutManager.pageChangeListener != null) {
            // The second argument marks the last page; for example, with 5 items, position 4 gives
            // true.
            layoutManager.pageChangeListener.onPageSelected(layoutManager.currentPosition,
                  layoutManager.currentPosition == (layoutManager.getItemCount() - 1));
         }
      }
   }
}
