/*
 * Opens a home link through LinkRouter as a "url" LinkBvo when tapped, then logs an event named
 * after the link text itself.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HomeLinkClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;
    final HomeBvo.Link link;

    HomeLinkClickListener(ZhipinMyFragment fragment, HomeBvo.Link link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        LinkRouter.open(fragment.getActivity(), new LinkBvo("url", link.getLink()));
        // The raw value of getLink() is the event name, so each distinct link gets its own event
        // name, and a null link is passed on as null.
        fragment.trackEvent(link.getLink());
        NBSActionInstrumentation.onClickEventExit();
    }
}
