package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * Routes the list's first-page and load-more requests to the activity's loader; the comments are
 * the user's activities of type "comment".
 */
class CommentsItemListener implements BaseListAdapter.LoadMoreListener {

    static final String TYPE = "comment";

    final OtherProfileCommentsActivity activity;

    CommentsItemListener(OtherProfileCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        activity.loadData(activity.userId, TYPE, true, refresh);
    }

    @Override
    public void onLoadMore(List<Object> list) {
        activity.loadData(activity.userId, TYPE, false, false);
    }
}
