/*
 * Listener that opens the owner's article through ArticleOpener, passing this link's URL as the
 * external link parameter.
 */
package com.dormevio.zhiyue.android.article;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.model.meta.draft.ItemLink;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 单链接的监听器
 */
@NBSInstrumented
class LinkClickListener implements View.OnClickListener {
    final BaseFeedViewHolder owner;
    final ItemLink link;
    final Context context;

    LinkClickListener(BaseFeedViewHolder owner, ItemLink link, Context context) {
        this.owner = owner;
        this.link = link;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        CardMetaAtom.LinkParam linkParam = new CardMetaAtom.LinkParam();
        linkParam.extLink = this.link.getLinkUrl();
        // The context is cast to Activity, so this listener must be built with an activity
        // context.
        new ArticleOpener((Activity) context, linkParam).gotoArticleBvoSimple(owner.article);
        NBSActionInstrumentation.onClickEventExit();
    }
}
