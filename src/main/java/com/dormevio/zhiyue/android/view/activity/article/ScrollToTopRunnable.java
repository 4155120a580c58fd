package com.dormevio.zhiyue.android.view.activity.article;

import android.widget.ListView;

/**
 * Second step of scrollToTop: puts the first answer (the row after the headers) at the top.
 */
class ScrollToTopRunnable implements Runnable {
    final ArticleQuestionAnswersActivity activity;
    final ListView listView;

    ScrollToTopRunnable(ArticleQuestionAnswersActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.setSelectionFromTop(listView.getHeaderViewsCount(), 0);
    }
}
