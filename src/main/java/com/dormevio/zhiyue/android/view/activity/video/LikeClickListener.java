/*
 * Handles a tap by asking the attached video activity, if there is one, to open sharing with the
 * detail view's gesture listener; with no activity attached, the tap only passes through the click
 * instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {
    final VideoDetailView detailView;

    LikeClickListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (null != detailView.videoAct) {
            detailView.videoAct.onShareRequested(detailView.gestureListener);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
