package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Tells which way the hot list is being swiped (ratio keeps the touch-down Y), so autoplay picks the video
 * nearest the edge the rows come in from. The touch is left to the list.
 */
class HotArticlesTouchListener implements LoadMoreListView.OnTouchEventListener {
    final HotArticlesActivity activity;

    HotArticlesTouchListener(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.ratio = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                activity.scrollDirection = event.getY() < activity.ratio ? HotArticlesActivity.DIRECTION_DOWN
                        : HotArticlesActivity.DIRECTION_UP;
                break;
            case MotionEvent.ACTION_UP:
                activity.ratio = 0;
                break;
        }
        return false;
    }
}
