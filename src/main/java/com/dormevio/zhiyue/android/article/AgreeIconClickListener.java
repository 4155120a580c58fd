/*
 * Handles a tap on a feed item's like icon. Each tap builds a fresh LikeView wired to a new
 * AgreeIconLikeResultCallback, then asks it to toggle the like for the holder's article in the
 * feed item's area.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Toggles the like state of the holder's article. The result comes back through
 * AgreeIconLikeResultCallback, which reads this listener's fields.
 */
@NBSInstrumented
class AgreeIconClickListener implements View.OnClickListener {

    final Context context;
    final ImageView likeIcon;
    final TextView likeCount;
    /**
     * Like count as shown when the listener was bound. The callback derives the new count text
     * from this value, not from the count in the server's result.
     */
    final int count;
    final MixFeedItemBvo feedItem;
    final String emptyCountText;
    final BaseFeedViewHolder outer;

    AgreeIconClickListener(BaseFeedViewHolder outer, Context context, ImageView likeIcon, TextView likeCount, int count, MixFeedItemBvo feedItem, String emptyCountText) {
        this.outer = outer;
        this.context = context;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.count = count;
        this.feedItem = feedItem;
        this.emptyCountText = emptyCountText;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        LikeView likeView = new LikeView(context, FeedUserHolder.zhiyueModel, null, new AgreeIconLikeResultCallback(this));
        // The area id falls back to "0" when the feed item has no area description. feedItem
        // itself must be non-null at this point.
        likeView.toggleLike(outer.buildArticle(outer.article), feedItem.getAreaDesc() == null ? "0" : feedItem.getAreaDesc().getAreaId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
