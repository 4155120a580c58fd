/*
 * Click listener for a feed article item that opens the owner's admin menu for that article,
 * passing the context, the list position and the article captured when the listener was built.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击文章条目监听器
 */
@NBSInstrumented
class ArticleItemClickListener implements View.OnClickListener{
    final BaseFeedViewHolder owner;
    final Context context;
    final int position;
    final ArticleBvo article;

    ArticleItemClickListener(BaseFeedViewHolder owner, Context context, int position, ArticleBvo article) {
        this.owner = owner;
        this.context = context;
        this.position = position;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // The position and article are fixed at construction, so a recycled row needs a new
        // listener.
        owner.showAdminMenu(context, position, article);
        NBSActionInstrumentation.onClickEventExit();
    }
}
