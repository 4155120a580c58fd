/*
 * Keeps the article screen's header in step with scrolling. After each scroll it reads the first
 * visible row of the article list and copies that row's stored date, title and join-count text
 * into the activity's header views, so the header shows the issue whose articles are at the top.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;

class ArticleScrollListener extends RecyclerView.OnScrollListener {

    final TabloidEarlyArticlesActivity activity;

    ArticleScrollListener(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes the list uses a LinearLayoutManager; any other manager throws a
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Position 0 and RecyclerView.NO_POSITION (-1) both fail this test, so the header keeps
        // its last text in those cases.
        if (firstVisibleItemPosition > 0) {
            TabloidItemArticleBean itemData = activity.articleAdapter.getItem(firstVisibleItemPosition);
            activity.dateView.setText(itemData.getTabloidDate());
            activity.titleTextView.setText(itemData.getTabloidTitle());
            activity.joinCountView.setText(itemData.getTabloidJoinCount());
        }
    }
}
