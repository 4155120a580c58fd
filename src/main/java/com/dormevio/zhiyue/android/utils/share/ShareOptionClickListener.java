/*
 * Click handler for one share channel option. It forwards the channel's type to the adapter's
 * dispatchShareItem, then calls the adapter's completeListener if one is set.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareOptionClickListener implements View.OnClickListener {
    final ShareAction.ShareAdapter listener;
    final ShareChannel item;

    ShareOptionClickListener(ShareAction.ShareAdapter adapter, final ShareChannel shareItem) {
        listener = adapter;
        item = shareItem;
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole handler body and must stay
        // paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        listener.dispatchShareItem(item.getType());
        // completeListener runs only after dispatchShareItem has returned.
        if (listener.completeListener != null) {
            listener.completeListener.onComplete();
        }
        NBSActionInstrumentation.onClickEventExit();

    }
}
