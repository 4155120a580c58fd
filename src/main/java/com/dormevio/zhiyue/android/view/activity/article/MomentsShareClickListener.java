package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The Moments button of the header share row: shares the question to the WeChat timeline.
 */
class MomentsShareClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    MomentsShareClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareArticle(true, false);
    }
}
