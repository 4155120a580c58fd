/*
 * Closes the answer input of an ArticleQuestionAnswersActivity when the watched view gains focus;
 * losing focus, or a missing comment view, changes nothing.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The question body taking the focus closes the answer input.
 */
class BodyFocusListener implements View.OnFocusChangeListener {
    final ArticleQuestionAnswersActivity activity;

    BodyFocusListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && activity.commentView != null) {
            activity.commentView.hideInputPanel();
        }
    }
}
