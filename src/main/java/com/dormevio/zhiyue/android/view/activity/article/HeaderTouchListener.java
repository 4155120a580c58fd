package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the question header closes the answer input; the header still gets the touch.
 */
class HeaderTouchListener implements View.OnTouchListener {
    final ArticleQuestionAnswersActivity activity;

    HeaderTouchListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.commentView != null) {
            activity.commentView.hideInputPanel();
        }
        return false;
    }
}
