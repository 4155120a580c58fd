package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * The hot list is one page: a pull reloads it, and there is no next page to ask for.
 */
class HotArticlesActionCallback implements BaseListAdapter.LoadMoreListener {
    final HotArticlesActivity activity;

    HotArticlesActionCallback(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        activity.load();
    }

    @Override
    public void onLoadMore(List<Object> list) {
        activity.adapter.setNoMoreData();
    }
}
