/*
 * Opens the "my tip" link of a HomeBvo through LinkRouter as a "url" LinkBvo when tapped, then
 * logs an event named after that link.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MyTipClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;
    final HomeBvo bvo;

    MyTipClickListener(ZhipinMyFragment fragment, HomeBvo bvo) {
        this.fragment = fragment;
        this.bvo = bvo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getMyTip() is read at click time from the captured HomeBvo, so it must be non-null by
        // then. The same link string is used for both the route and the event name.
        LinkRouter.open(fragment.getActivity(), new LinkBvo("url", bvo.getMyTip().getLink()));
        fragment.trackEvent(bvo.getMyTip().getLink());
        NBSActionInstrumentation.onClickEventExit();
    }
}
