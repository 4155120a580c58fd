/*
 * Opens the asker's home page through ExpertNavigator. The creator is read from the activity at
 * click time, so a click sees the creator that CommentCallbacks stores after the question loads.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

/**
 * The asker's row at the bottom of the page: opens the asker's home page.
 */
class BottomCreatorClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    BottomCreatorClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfo user = activity.articleCreator;
        // A click before any creator is known does nothing; the creator's user id is used both for
        // the home page and for ArticleNavParams.
        if (user != null) {
            ExpertNavigator.openHomePageWithInfo(activity, user.getUserId(), user.getAvatar(), user.getName(), false,
                    new ArticleNavParams(user.getUserId()));
        }
    }
}
