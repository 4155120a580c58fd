package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

/**
 * The WeChat button of the header share row: shares the question to a WeChat chat.
 */
class WeixinShareClickListener implements View.OnClickListener {
    final ArticleQuestionAnswersActivity activity;

    WeixinShareClickListener(ArticleQuestionAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareArticle(false, false);
    }
}
