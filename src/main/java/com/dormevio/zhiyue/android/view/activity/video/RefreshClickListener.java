/*
 * Handles a tap by calling the detail view's follow action and then sending its follow event, in
 * that order, with no check here of the current follow state.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefreshClickListener implements View.OnClickListener {
    final VideoDetailView detailView;

    RefreshClickListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        detailView.follow();
        detailView.sendFollowEvent();
        NBSActionInstrumentation.onClickEventExit();
    }
}
