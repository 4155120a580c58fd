/*
 * Adapts the ranking list adapter's paging requests to RankingTopicFragment.loadData. A first-page
 * request resets the cursor, and a load-more request continues from it.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class RankingListListener implements
        BaseListAdapter.LoadMoreListener {
    final RankingTopicFragment fragment;

    RankingListListener(RankingTopicFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onLoadFirstPage(boolean whetherScrollDone) {
        // Passing true resets offset to 0, and the result replaces the list; whetherScrollDone is
        // ignored.
        fragment.loadData(true);
    }

    @Override
    public void onLoadMore(List<Object> currentData) {
        // Passing false keeps the stored offset, so the page is appended; currentData is ignored.
        fragment.loadData(false);
    }


}
