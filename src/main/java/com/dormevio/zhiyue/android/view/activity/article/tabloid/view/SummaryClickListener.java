package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

/**
 * A tap on the summary shows the full article.
 */
class SummaryClickListener implements View.OnClickListener {
    final TabloidArticleDetailActivity activity;

    SummaryClickListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFullText(true);
    }
}
