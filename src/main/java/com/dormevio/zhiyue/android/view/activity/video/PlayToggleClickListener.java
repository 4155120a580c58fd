/*
 * Flips the view's playing flag and then calls togglePlayback, the same set-then-toggle order the
 * prepared and info listeners use.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayToggleClickListener implements View.OnClickListener {
    final CustomPLVideoView videoView;

    PlayToggleClickListener(CustomPLVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        videoView.playing = !videoView.playing;
        videoView.togglePlayback();
        NBSActionInstrumentation.onClickEventExit();
    }
}
