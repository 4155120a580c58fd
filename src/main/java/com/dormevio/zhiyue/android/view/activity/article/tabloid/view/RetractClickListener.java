package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

/**
 * "点击查看全文" / "收起" under the summary: shows the full article or folds it back to the summary.
 */
class RetractClickListener implements View.OnClickListener {
    final TabloidArticleDetailActivity activity;

    RetractClickListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFullText(!activity.retractText.isSelected());
    }
}
