/*
 * Forwards a tap on the footer's share button to the activity's onShareClicked; this listener
 * keeps no state of its own.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The share button of the footer.
 */
class ShareButtonClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    ShareButtonClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShareClicked();
    }
}
