/*
 * Forwards the adapter's paging events to the activity's loadData, always for the viewed user and
 * the activity's TYPE.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * Routes the list's first-page and load-more requests to the activity's loader.
 */
class PostsItemListener implements BaseListAdapter.LoadMoreListener {

    final OtherProfilePostsActivity activity;

    PostsItemListener(OtherProfilePostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        // true marks a first page, and the adapter's refresh flag is passed on unchanged.
        activity.loadData(activity.userId, activity.TYPE, true, refresh);
    }

    @Override
    public void onLoadMore(List<Object> list) {
        // The list already shown is ignored; loadData fetches the next page for the same user and
        // type.
        activity.loadData(activity.userId, activity.TYPE, false, false);
    }
}
