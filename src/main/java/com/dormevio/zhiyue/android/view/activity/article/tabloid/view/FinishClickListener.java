package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

/**
 * The back button of the tabloid article header.
 */
class FinishClickListener implements View.OnClickListener {
    final TabloidArticleDetailActivity activity;

    FinishClickListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
