/*
 * Relays article clicks from a forum row holder to the adapter's ItemActionListener, adding the
 * adapter's context so the listener can act on the article and clicked view.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.card.ForumItemHolder;

/**
 * 文章点击转发器
 *
 */
class ArticleActionForwarder implements ForumItemHolder.ArticleClickListener {

    final CorporateFeedAdapter adapter;

    ArticleActionForwarder(CorporateFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onArticleClick(Article data, View view) {
        // The listener is read from the adapter at click time, so it must be set before any row is
        // clicked.
        this.adapter.listener.onArticleAction(data, this.adapter.context, view);
    }
}
