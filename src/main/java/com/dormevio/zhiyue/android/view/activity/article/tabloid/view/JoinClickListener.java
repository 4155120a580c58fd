/*
 * Points the host screen's shared comment input at a row's article when the row's join area is
 * tapped. It builds a comment request from the article id and tabloid item id. It also registers a
 * callback that will raise the join count shown in this row. Nothing is sent here; the callback
 * fires only after the user sends through that input.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.tabloid.bean.TabloidItemArticleBean;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class JoinClickListener implements View.OnClickListener {
    final TabloidItemAdapter adapter;
    final TabloidItemArticleBean article;
    /**
     * The row's view holder, kept so the success callback can update its reply count text.
     */
    final TabloidItemViewHolder holder;

    JoinClickListener(TabloidItemAdapter aTabloidItemAdapter, TabloidItemArticleBean tabloidItemArticleBean, TabloidItemViewHolder tabloidItemViewHolder) {
        this.adapter = aTabloidItemAdapter;
        this.article = tabloidItemArticleBean;
        this.holder = tabloidItemViewHolder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The host type picks the input and callback: TabloidListActivity uses its comment input
        // with JoinSuccessCallback, TabloidEarlyArticlesActivity its input helper with
        // EarlyJoinSuccessCallback. On any other host the tap changes nothing.
        if (this.adapter.activity instanceof TabloidListActivity) {
            ((TabloidListActivity) this.adapter.activity).getCommentInput().setCommentRequest(InputBarController.CommentRequest.create("", String.valueOf(this.article.getArticleId()), String.valueOf(this.article.getTabloidItemId()), "0", false));
            ((TabloidListActivity) this.adapter.activity).getCommentInput().setOnMessageSendListener(new JoinSuccessCallback(this));
        }
        if (this.adapter.activity instanceof TabloidEarlyArticlesActivity) {
            ((TabloidEarlyArticlesActivity) this.adapter.activity).getInputHelper().setCommentRequest(InputBarController.CommentRequest.create("", String.valueOf(this.article.getArticleId()), String.valueOf(this.article.getTabloidItemId()), "0", false));
            ((TabloidEarlyArticlesActivity) this.adapter.activity).getInputHelper().setOnMessageSendListener(new EarlyJoinSuccessCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
