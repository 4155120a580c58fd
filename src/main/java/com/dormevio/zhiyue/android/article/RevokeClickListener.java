/*
 * Undoes the most recent left or right swipe. It runs only once count has reached 2 and
 * recentItems holds a card. It takes the newest card, puts it back on top of the list and tells
 * the server through revoke. The undo button stays disabled until SwipeFinishListener re-enables
 * it when the animation ends.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.okhttplib.callback.CallbackOk;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 撤销按钮
 */
@NBSInstrumented
class RevokeClickListener implements View.OnClickListener {
    final MeetCardPage host;

    RevokeClickListener(MeetCardPage host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (host.recentItems != null && host.recentItems.size() > 0 && host.count >= 2) {
            host.regretView.setClickable(false);
            // The empty placeholder at index 0 is removed first, so the restored card takes the
            // top spot.
            if (host.isEmpty) {
                host.list.remove(0);
                host.mRecyclerView.getAdapter().notifyItemRemoved(0);
            }
            JiaoyouItemsBean cardItem = host.recentItems.removeFirst();
            if (cardItem != null) {
                // Direction 4 sets the animation to come back from the left and 8 from the right.
                // A card with any other direction is taken off recentItems without being restored.
                if (4 == cardItem.getDirection()) {
                    host.itemAnimator.setRevokeFromRight(false);
                    host.list.add(0, cardItem);
                    host.mRecyclerView.getAdapter().notifyItemInserted(0);
                    host.zhiyueModel.revoke(host.activity, cardItem.getId(), new CallbackOk<>());
                } else if (8 == cardItem.getDirection()) {
                    host.itemAnimator.setRevokeFromRight(true);
                    host.list.add(0, cardItem);
                    host.mRecyclerView.getAdapter().notifyItemInserted(0);
                    host.zhiyueModel.revoke(host.activity, cardItem.getId(), new CallbackOk<>());
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
