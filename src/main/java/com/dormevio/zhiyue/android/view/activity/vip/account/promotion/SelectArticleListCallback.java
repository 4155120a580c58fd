/*
 * Passes the list adapter's paging events on to the activity's queryArticles, using the activity's
 * userId and TYPE. The first page asks for a refresh and passes on the clean flag. Loading more
 * asks for a further page without cleaning.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class SelectArticleListCallback implements BaseListAdapter.LoadMoreListener {
    final MyRedPackageSelectArticleActivity activity;

    SelectArticleListCallback(MyRedPackageSelectArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean clean) {
        activity.queryArticles(activity.userId, activity.TYPE, true, clean);
    }

    @Override
    public void onLoadMore(List<Object> datas) {
        activity.queryArticles(activity.userId, activity.TYPE, false, false);
    }
}
