package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * "All shares" under the helpers' avatars: opens the share sheet.
 */
class AllShareClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    AllShareClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShareDialog();
    }
}
