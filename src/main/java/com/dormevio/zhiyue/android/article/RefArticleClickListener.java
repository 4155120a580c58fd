/*
 * Click handler for a comment row's reference block. It keeps the context, referenced article,
 * feed item and user captured at bind time. On click it hands the article's item id and the feed
 * item's position to CommentItemHolder.openArticleAndTrack.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefArticleClickListener implements View.OnClickListener {
    final Context context;
    final MixFeedItemBvo.RefArticle refArticle;
    final MixFeedItemBvo feedItem;
    final User user;
    final CommentItemHolder holder;

    RefArticleClickListener(CommentItemHolder holder, Context context, MixFeedItemBvo.RefArticle refArticle, MixFeedItemBvo feedItem, User user) {
        this.holder = holder;
        this.context = context;
        this.refArticle = refArticle;
        this.feedItem = feedItem;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // instantComment is passed as false, so the article opens without requesting immediate
        // comment entry.
        holder.openArticleAndTrack(context, refArticle.getItemId(), feedItem.getPostion(), false, user);
        NBSActionInstrumentation.onClickEventExit();
    }
}
