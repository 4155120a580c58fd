/*
 * Click listener for one headline page. It opens the headline's link from the header's activity
 * and then, when a header listener is set, reports the headline and its page position.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HeadlineClickListener implements View.OnClickListener {
    final TicketHeaderView.HeadlinePagerAdapter adapter;
    final HeadLine headline;
    final int position;

    HeadlineClickListener(TicketHeaderView.HeadlinePagerAdapter adapter, HeadLine headline, int position) {
        this.adapter = adapter;
        this.headline = headline;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The adapter attaches this listener only to headlines that have a link, so getLink() is
        // set here.
        LinkRouter.open(adapter.header.activity, headline.getLink());
        // The header listener is optional; routing happens whether or not it is present.
        if (null != adapter.header.listener) {
            adapter.header.listener.onHeadlineClicked(headline, position);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
