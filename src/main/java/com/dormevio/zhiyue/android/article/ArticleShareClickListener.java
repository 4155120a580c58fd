/*
 * Shares an article on click. A missing or unshareable article only gets a toast. Otherwise the
 * binder shares it, and one category value takes a repost path.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.utils.ToastUtils;

/**
 * Click listener that shares the article.
 */
class ArticleShareClickListener implements View.OnClickListener {
    final ArticleDetailBinder controller;

    final Article article;

    ArticleShareClickListener(ArticleDetailBinder controller, Article article) {
        this.controller = controller;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // The null check comes first so getShare is never called on null. A share value of 0 means
        // the article cannot be shared.
        if (article == null || article.getShare() == 0) {
            ToastUtils.showToast(controller.adapter.activity, "本帖暂不支持分享");
            return;
        }
        // Only category 7 uses shareArticleWithRepost. Every other value uses shareArticle.
        if (article.getCat() == 7) {
            controller.shareArticleWithRepost(article);
        } else {
            controller.shareArticle(article);
        }
    }
}
