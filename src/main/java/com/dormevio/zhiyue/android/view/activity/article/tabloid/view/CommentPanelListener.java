package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.view.widget.InputBarController;

/**
 * While the emoticon panel of the comment bar is open the comment list leaves nested scrolling
 * (the pull-to-refresh layout around it), so it stays put under the panel.
 */
class CommentPanelListener implements InputBarController.OnPanelListener {
    final TabloidArticleDetailActivity activity;

    CommentPanelListener(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelChanged(boolean open) {
        activity.recyclerView.setNestedScrollingEnabled(!open);
    }
}
