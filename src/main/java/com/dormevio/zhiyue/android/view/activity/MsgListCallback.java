/*
 * Passes the list adapter's paging events to the activity. A first-page load, from pull-down or
 * not, calls refresh, and a load-more request calls loadMore without using the list it receives.
 */
package com.dormevio.zhiyue.android.view.activity;

import java.util.List;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

class MsgListCallback implements BaseListAdapter.LoadMoreListener {
    final MsgListActivity msgListActivity;

    MsgListCallback(MsgListActivity msgListActivity) {
        this.msgListActivity = msgListActivity;
    }

    @Override
    public void onLoadFirstPage(boolean pullDown) {
        this.msgListActivity.refresh();
    }

    @Override
    public void onLoadMore(List<Object> list) {
        this.msgListActivity.loadMore();
    }
}
