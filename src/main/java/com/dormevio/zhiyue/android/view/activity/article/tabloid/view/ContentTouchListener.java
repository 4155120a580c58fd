package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the article body closes the comment input; the body still gets the touch.
 */
class ContentTouchListener implements View.OnTouchListener {
    final TabloidArticleDetailActivity activity;

    ContentTouchListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.commentPanel.hideInput();
        }
        return false;
    }
}
