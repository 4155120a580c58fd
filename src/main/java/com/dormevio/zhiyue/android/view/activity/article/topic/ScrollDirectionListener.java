/*
 * Touch listener that records where a touch went down. On each move it sets the controller's play
 * order by comparing the current y with that point. It always returns false, so the list still
 * handles every event itself.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.MotionEvent;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ScrollDirectionListener implements LoadMoreListView.OnTouchEventListener {

  final TopicMainNewActivityController controller;

  ScrollDirectionListener(TopicMainNewActivityController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // scrollRatio holds the y coordinate of the touch-down and is reset to 0 when the finger
        // lifts.
        controller.scrollRatio = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // Compare with the touch-down position to tell the scroll direction
        if (event.getY() < controller.scrollRatio) {
          // Example: down at y 400 and a move to 350 gives the default order; a move to 400 or
          // below on screen gives the reverse order.
          controller.playOrder = TopicMainNewActivityController.playOrderDefault;
        } else {
          controller.playOrder = TopicMainNewActivityController.playOrderReverse;
        }
        break;
      case MotionEvent.ACTION_UP:
        controller.scrollRatio = 0;
        break;
    }
    return false;
  }
}
