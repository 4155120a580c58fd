/*
 * Tracks swipe direction on the topic list. It records the Y of touch-down, sets the activity's
 * playOrder on each move by comparing against that Y, and resets it to 0 on release.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.MotionEvent;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicTouchListener implements LoadMoreListView.OnTouchEventListener {
    final TopicListActivity activity;

    TopicTouchListener(TopicListActivity activity) {
        this.activity = activity;
    }

    /**
     * 是从上向下还是从下向上滑动屏幕，是用于判断浏览顺序。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.activity.scrollRatio = event.getY();//获得Y轴数值
                break;
            case MotionEvent.ACTION_UP:
                this.activity.scrollRatio = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up the screen, to a smaller Y, sets top-down order; an unchanged
                // Y counts as bottom-up.
                if (event.getY() < this.activity.scrollRatio) {
                    this.activity.playOrder = TopicListActivity.ORDER_TOP_DOWN;//从上向下
                } else {
                    this.activity.playOrder = TopicListActivity.ORDER_BOTTOM_UP;//从下向上
                }
                break;
        }
        // Returning false does not mark the event consumed.
        return false;
    }
}
