package com.dormevio.zhiyue.android.view.activity.carpool;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * The recommendations all arrive with the intent, so the list has no further page to load.
 */
class RefreshCallback implements BaseListAdapter.LoadMoreListener {
    final CarpoolRecommendActivity activity;

    RefreshCallback(CarpoolRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        activity.feedAdapter.finishLoading();
    }

    @Override
    public void onLoadMore(List<Object> list) {
        activity.feedAdapter.setNoMoreData();
    }
}
