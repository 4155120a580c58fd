/*
 * On click, toggles the agree state of the held article through a new LikeView, and
 * AgreeResultCallback applies the outcome back to this holder.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MixFeedAgreeClickListener implements View.OnClickListener {
    final BaseFeedViewHolder articleView;
    final Context context;
    final MixFeedItemBvo mixFeedItem;

    MixFeedAgreeClickListener(BaseFeedViewHolder aV, Context context, MixFeedItemBvo mixFeedItemBvo) {
        articleView = aV;
        this.context = context;
        mixFeedItem = mixFeedItemBvo;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The area id comes from the mix feed item's area description; for example, a null
        // getAreaDesc() sends the string "0". mixFeedItem itself must not be null, because it is
        // dereferenced here.
        new LikeView(context, ZhiyueModelHolder.zhiyueModel, null, new AgreeResultCallback(this)).toggleLike(articleView.buildArticle(articleView.article), mixFeedItem.getAreaDesc() == null ? "0" : mixFeedItem.getAreaDesc().getAreaId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
