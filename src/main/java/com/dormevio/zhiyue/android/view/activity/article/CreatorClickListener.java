/*
 * Opens the asker's home page when the header's asker row is tapped, reading articleCreator from
 * the activity at click time so the latest loaded creator is used.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

/**
 * The asker's row in the question header: opens the asker's home page.
 */
class CreatorClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    CreatorClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserInfo user = activity.articleCreator;
        // Without a creator the tap does nothing; the user id also builds the ArticleNavParams.
        if (user != null) {
            ExpertNavigator.openHomePageWithInfo(activity, user.getUserId(), user.getAvatar(), user.getName(), false,
                    new ArticleNavParams(user.getUserId()));
        }
    }
}
