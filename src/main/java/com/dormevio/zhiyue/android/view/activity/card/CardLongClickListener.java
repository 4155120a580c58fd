/*
 * Handles a long press on a card. When a user is logged in and the card atom is set, it passes the
 * card's article and the holder's view to the holder's listener. The press is reported as consumed
 * on every path, so Android does not also fire a click for it.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardLongClickListener implements View.OnLongClickListener {
    final CardMetaAtom cardAtom;
    final ForumItemHolder adapter;

    CardLongClickListener(ForumItemHolder forumItemHolder, CardMetaAtom cardMetaAtom) {
        this.adapter = forumItemHolder;
        this.cardAtom = cardMetaAtom;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean consumed = true;
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // With no user, the handler only closes the instrumentation bracket, but it still returns
        // true.
        if (this.adapter.app.getZhiyueModel().getUser() == null) {
            NBSActionInstrumentation.onLongClickEventExit();
        } else {
            if (this.cardAtom != null) {
                this.adapter.listener.onArticleLongClick(this.cardAtom.getArticle(), this.adapter.view);
            }
            NBSActionInstrumentation.onLongClickEventExit();
        }
        return consumed;
    }
}
