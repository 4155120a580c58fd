/*
 * Maps the list's paging events to the adapter's loadDongtai for its current userId. The
 * first-page flag is set only from onLoadFirstPage.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class ArticleListLoadCallback implements BaseListAdapter.LoadMoreListener {
    final ArticleDetailAdapter view;

    ArticleListLoadCallback(ArticleDetailAdapter view) {
        this.view = view;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        // On a refresh, the header is refreshed first when one exists. The same refresh flag is
        // then passed on, and it is what clears the cache.
        if (refresh) {
            if (view.headerHolder != null)
                view.headerHolder.refresh();
        }
        view.loadDongtai(view.userId, true, refresh);
    }

    @Override
    public void onLoadMore(List<Object> list) {
        view.loadDongtai(view.userId, false, false);
    }
}
