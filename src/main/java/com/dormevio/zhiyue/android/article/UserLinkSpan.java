/*
 * Clickable text span in the adapter's linkColor without an underline. On tap it opens the home
 * page for the stored id, with params holding the article's clip id and id. Its code matches
 * TopicLinkSpan.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;

class UserLinkSpan extends ClickableSpan {
    final ArticleDetailAdapter view;
    final String id;
    final ArticleBvo articleBvo;
    final Context context;

    UserLinkSpan(
            ArticleDetailAdapter view,
            String id, ArticleBvo articleBvo, Context context) {
        this.view = view;
        this.id = id;
        this.articleBvo = articleBvo;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // No super call is made, so linkColor and the missing underline come only from these two
        // lines.
        ds.setColor(view.linkColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        // The params are created fresh on every click, and the same id goes to both the params and
        // openHomePage.
        ArticleNavParams query = new ArticleNavParams(id, articleBvo.getClipId());
        query.setArticleId(articleBvo.getId());
        ExpertNavigator.openHomePage(context, id, false, query);
    }
}
