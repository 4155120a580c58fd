/*
 * User mention span drawn in a fixed blue without underline; clicking it opens the expert home
 * page for the stored user id with navigation parameters from the owner's article.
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
 * 用户 span点击监听器
 */
@NBSInstrumented
class UserTagSpan extends ClickableSpan {

    UserTagSpan(BaseFeedViewHolder owner, String id, Context context) {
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
        // Params combine the user id with the article's clip id, item id and article id, so the
        // opened page can refer back to the source article.
        ArticleNavParams params = new ArticleNavParams(id, owner.article.getClipId());

        params.setItemId(owner.article.getItemId());
        params.setArticleId(owner.article.getId());
        ExpertNavigator.openHomePage(context, id, false, params);
        NBSActionInstrumentation.onClickEventExit();
    }




}
