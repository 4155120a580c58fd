/*
 * Forwards a click to the video view's controller listener as onSpeedClick, between the
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ControlClickListener implements View.OnClickListener {
    final CustomPLVideoView videoView;

    ControlClickListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // With no controller listener set, the click does nothing.
        if (videoView.controllerListener != null)
            videoView.controllerListener.onSpeedClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
