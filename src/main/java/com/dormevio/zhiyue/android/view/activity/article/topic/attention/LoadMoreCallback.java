/*
 * Routes both the adapter's first-page and load-more requests to RecommendTopicFragment.loadData,
 * which always fetches from the fragment's current offset; the passed flag and list are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import java.util.List;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

class LoadMoreCallback implements BaseListAdapter.LoadMoreListener {
    final RecommendTopicFragment fragment;

    LoadMoreCallback(RecommendTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadFirstPage(boolean isFirstPage) {
        fragment.loadData();
    }

    @Override
    public void onLoadMore(List<Object> entityList) {
        fragment.loadData();
    }

}
