/*
 * Clickable text span drawn in the adapter's linkColor without an underline. On tap it opens the
 * home page for the stored id, passing navigation params that carry the article's clip id and
 * article id.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

class TopicLinkSpan extends ClickableSpan {
    final ArticleDetailAdapter view;
    final String id;
    final ArticleBvo articleBvo;
    final Context context;

    TopicLinkSpan(
            ArticleDetailAdapter view,
            String id, ArticleBvo articleBvo, Context context) {
        this.view = view;
        this.id = id;
        this.articleBvo = articleBvo;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the colour and underline are set only here. linkColor is
        // read from the adapter on each draw.
        ds.setColor(view.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // The params are built at each click from articleBvo. The same id is used both as the
        // params' first value and as the home page target.
        ArticleNavParams query = new ArticleNavParams(id, articleBvo.getClipId());
        query.setArticleId(articleBvo.getId());
        ExpertNavigator.openHomePage(context, id, false, query);
    }
}
