package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.help.HelpArticleUsersActivity;

/**
 * A helper's avatar under the question: opens the list of the users who helped with it.
 */
class HelpUserClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    HelpUserClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HelpArticleUsersActivity.start(activity, activity.getArticleId());
    }
}
