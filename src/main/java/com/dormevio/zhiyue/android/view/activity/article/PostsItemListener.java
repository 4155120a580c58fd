package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

/**
 * The list asks for pages: the first (or a pull) starts over, the footer loads the next one.
 */
class PostsItemListener implements BaseListAdapter.LoadMoreListener {
    final ArticlePostsListActivity activity;

    PostsItemListener(ArticlePostsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFirstPage(boolean refresh) {
        activity.load(true);
    }

    @Override
    public void onLoadMore(List<Object> list) {
        activity.load(false);
    }
}
