/*
 * Routes BaseListAdapter paging events to ZhipinHotJobActivity.loadJobs: a first-page request
 * reloads with refresh true, ignoring its own flag, and load-more asks for the next page with
 * false, ignoring the rows passed in.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class ZhipinHotJobLoadMoreListener implements BaseListAdapter.LoadMoreListener {
    final ZhipinHotJobActivity activity;

    ZhipinHotJobLoadMoreListener(ZhipinHotJobActivity a) {
        activity = a;
    }

    @Override
    public void onLoadFirstPage(boolean b) {
        activity.loadJobs(true);
    }

    @Override
    public void onLoadMore(List<Object> nowLoadData) {
        activity.loadJobs(false);
    }
}
