/*
 * Bridges the retry action of a load-failure view to the job and resume fragment, so each retry
 * tap calls that fragment's loadData again.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class ArticleReloadCallback implements LoadFailedView.RetryListener {
    final ZhipinJobResumeFragment fragment;

    ArticleReloadCallback(ZhipinJobResumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        this.fragment.loadData();
    }
}
