/*
 * Tracks the vertical drag direction on the topic list and stores it on the controller without
 * consuming the event.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.MotionEvent;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicListTouchListener implements LoadMoreListView.OnTouchEventListener {

    final TopicMainActivityController topic;

    TopicListTouchListener(TopicMainActivityController topic) {
        this.topic = topic;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                topic.scrollOffset = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                // A finger above the down point selects defaultScrollMode, for example going down
                // at 500 and moving to 420. An equal or greater y selects reverseScrollMode.
                if (event.getY() < topic.scrollOffset) {
                    topic.scrollDirection = TopicMainActivityController.defaultScrollMode;
                } else {
                    topic.scrollDirection = TopicMainActivityController.reverseScrollMode;
                }
                break;

            case MotionEvent.ACTION_UP:
                topic.scrollOffset = 0f;
                break;
        }

        // Returning false lets the list keep handling the touch normally.
        return false;
    }
}
