/*
 * Hands a post card's article click to the adapter's listener, adding the adapter's context; the
 * listener is read at click time, so it must be set before clicks arrive.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;

class ArticleClickBridge implements com.dormevio.zhiyue.android.view.activity.card.ForumItemHolder.ArticleClickListener {
    final ProfileFeedAdapter adapter;

    ArticleClickBridge(ProfileFeedAdapter profileFeedAdapter) {
        this.adapter = profileFeedAdapter;
    }

    @Override
    public void onArticleClick(Article article, View v) {
        adapter.itemListener.onArticleClick(article, adapter.context, v);
    }
}
