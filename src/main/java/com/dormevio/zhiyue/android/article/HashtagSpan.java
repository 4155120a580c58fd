/*
 * Hashtag span drawn in a fixed blue without underline; clicking it opens the expert home page for
 * the stored id, passing navigation parameters built from the owner's article.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * #hashtag span点击监听器
 */
@NBSInstrumented
class HashtagSpan extends ClickableSpan {

    HashtagSpan(BaseFeedViewHolder owner, String id, Context context) {
        this.owner = owner;
        this.id = id;
        this.context = context;
    }

    final BaseFeedViewHolder owner;
    final String id;
    final Context context;

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#1283FF"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The params carry the tag id and the article's clip id, then the item id and article id,
        // so the opened page knows which article the click came from.
        ArticleNavParams params = new ArticleNavParams(id, owner.article.getClipId());

        params.setItemId(owner.article.getItemId());
        params.setArticleId(owner.article.getId());
        ExpertNavigator.openHomePage(context, id, false, params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
