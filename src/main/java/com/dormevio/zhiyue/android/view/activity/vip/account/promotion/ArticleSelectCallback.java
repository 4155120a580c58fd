/*
 * Retry handler for the article picker's load-failure view that repeats the article query for the
 * activity's userId and TYPE, with true for both trailing flags.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class ArticleSelectCallback implements LoadFailedView.RetryListener {
    final MyRedPackageSelectArticleActivity activity;
    ArticleSelectCallback(MyRedPackageSelectArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        this.activity.queryArticles(this.activity.userId, this.activity.TYPE, true, true);
    }

}
