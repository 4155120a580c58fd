package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.account.WhatICanDoActivity;

/**
 * The "help" button: a helper answers at once; anyone else first signs up as a helper (request 52,
 * whose OK result finishes the answer).
 */
class DoHelpClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    DoHelpClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.zhiyueModel.isUserAnonymous() || activity.isWarmUser()) {
            activity.answer();
        } else {
            WhatICanDoActivity.launchWithUserDesc(activity, 52, "");
        }
    }
}
