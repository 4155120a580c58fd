/*
 * Opens a "more" link as a "url" LinkBvo through LinkRouter from the host activity when tapped. It
 * behaves like the banner listener and logs no event.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MoreLinkClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;
    final HomeBvo.Link link;

    MoreLinkClickListener(ZhipinMyFragment fragment, HomeBvo.Link link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getLink() is read on every tap from the captured link, so the Link passed at
        // construction must not be null.
        LinkRouter.open(fragment.getActivity(), new LinkBvo("url", link.getLink()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
