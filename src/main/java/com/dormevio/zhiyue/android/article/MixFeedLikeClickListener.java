/*
 * Builds a new LikeView on each click, with a null third argument and a callback bound to this
 * listener, and passes it the built article and an area id.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Toggles the like on a mix-feed article through LikeView. The result goes to MixFeedLikeResultCallback.
 */
@NBSInstrumented
class MixFeedLikeClickListener implements View.OnClickListener {
    /**
     * MixFeedLikeResultCallback reads this to reach the holder's views.
     */
    final BaseFeedViewHolder articleView;
    final Context context;
    final MixFeedItemBvo mixFeedItem;

    MixFeedLikeClickListener(BaseFeedViewHolder aV, Context context, MixFeedItemBvo mixFeedItemBvo) {
        articleView = aV;
        this.context = context;
        mixFeedItem = mixFeedItemBvo;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // buildArticle converts the holder's article before the toggle. The area id falls back to
        // "0" when the mix feed item has no area description, and a null mixFeedItem would throw.
        new LikeView(context, ZhiyueModelHolder.zhiyueModel, null, new MixFeedLikeResultCallback(this)).toggleLike(articleView.buildArticle(articleView.article), mixFeedItem.getAreaDesc() == null ? "0" : mixFeedItem.getAreaDesc().getAreaId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
