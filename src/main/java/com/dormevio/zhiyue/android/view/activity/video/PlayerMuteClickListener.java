/*
 * Calls setMute with the negation of the view's mute field at click time; for example, with mute
 * false a click calls setMute(true).
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayerMuteClickListener implements View.OnClickListener {
    final CustomPLVideoView videoView;

    PlayerMuteClickListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        videoView.setMute(!videoView.mute);
        NBSActionInstrumentation.onClickEventExit();
    }
}
