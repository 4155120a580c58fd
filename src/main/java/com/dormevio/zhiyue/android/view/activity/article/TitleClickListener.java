package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * A tap on the question's title opens its menu (answer, copy, report).
 */
class TitleClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    TitleClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMoreMenu();
    }
}
