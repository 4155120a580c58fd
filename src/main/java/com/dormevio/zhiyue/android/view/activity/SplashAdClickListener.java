/*
 * Click handler for the splash ad image: it opens the ad's link with LinkRouter, finishing the
 * activity when the opened page closes, and cancels the activity's pending ad runnable.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SplashAdClickListener implements View.OnClickListener {

    final SplashAdLinkCallback parent;
    final LinkBvo linkBvo;

    SplashAdClickListener(SplashAdLinkCallback parent, LinkBvo linkBvo) {
        this.parent = parent;
        this.linkBvo = linkBvo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        LinkRouter.open(parent.activity.getActivity(), linkBvo, new SplashAdCloseCallback(this));
        // The runnable is removed and both fields cleared only when handler and runnable are both
        // set, so a repeat click finds them null and skips this.
        if (parent.activity.adHandler != null && parent.activity.runnable != null) {
            parent.activity.adHandler.removeCallbacks(parent.activity.runnable);
            parent.activity.adHandler = null;
            parent.activity.runnable = null;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
