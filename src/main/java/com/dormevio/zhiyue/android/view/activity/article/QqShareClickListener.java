/*
 * Forwards a tap on the header's QQ button to shareArticle with the flags (false, true), the
 * reverse of the Moments button's (true, false).
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The QQ button of the header share row.
 */
class QqShareClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    QqShareClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareArticle(false, true);
    }
}
