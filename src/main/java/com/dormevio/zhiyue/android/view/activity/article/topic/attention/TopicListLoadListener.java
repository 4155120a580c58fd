/*
 * Connects the adapter's paging callbacks to the fragment: loading more calls loadPage(false), and
 * the first page calls loadPage(true).
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class TopicListLoadListener implements BaseListAdapter.LoadMoreListener {

    TopicListLoadListener(AttentionTopicFragment fragment) {
        this.fragment = fragment;
    }

    public void onLoadMore(List<Object> list) {
        this.fragment.loadPage(false);
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        // The refresh argument is ignored, so loading the first page always resets the offset.
        this.fragment.loadPage(true);

    }

    final AttentionTopicFragment fragment;
}
