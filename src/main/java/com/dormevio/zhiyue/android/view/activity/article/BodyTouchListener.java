package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the question body closes the answer input; the body still gets the touch.
 */
class BodyTouchListener implements View.OnTouchListener {
    final ArticleQuestionAnswersActivity activity;

    BodyTouchListener(ArticleQuestionAnswersActivity activity) {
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
