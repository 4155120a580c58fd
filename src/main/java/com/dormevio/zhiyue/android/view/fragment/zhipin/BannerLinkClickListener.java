/*
 * Opens a banner link when the view is tapped by wrapping the link text in a LinkBvo of type "url"
 * and handing it to LinkRouter with the host activity. Unlike the home link listener, it logs no
 * event.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.zhipin.HomeBvo;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BannerLinkClickListener implements View.OnClickListener {
    final ZhipinMyFragment fragment;
    final HomeBvo.Link link;

    BannerLinkClickListener(ZhipinMyFragment fragment, HomeBvo.Link link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getLink() is read on each tap from the Link object captured at construction, so that
        // object must not be null.
        LinkRouter.open(fragment.getActivity(), new LinkBvo("url", link.getLink()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
