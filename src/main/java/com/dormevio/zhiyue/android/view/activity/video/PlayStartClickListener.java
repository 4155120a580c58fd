/*
 * When the start control is tapped with a non-empty path, it shows the loading spinner, hides the
 * start button and thumbnail, and sets up the video with the path, seek position, looping and
 * autostart captured at construction. A null or empty path does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PlayStartClickListener implements View.OnClickListener {
    final String path;
    final boolean looping;
    final boolean autoStart;
    final int seekPosition;
    final CustomPLVideoView videoView;

    PlayStartClickListener(CustomPLVideoView videoView, String path, int seekPosition, boolean looping, boolean autoStart) {
        this.videoView = videoView;
        this.path = path;
        this.seekPosition = seekPosition;
        this.looping = looping;
        this.autoStart = autoStart;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!TextUtils.isEmpty(path)) {
            videoView.loadingProgress.setVisibility(View.VISIBLE);
            videoView.startButton.setVisibility(View.GONE);
            videoView.thumbView.setVisibility(View.GONE);
            // mute is read from the view at click time, so a mute change made before the tap is
            // used.
            videoView.setUpVideo(path, seekPosition, videoView.mute, looping, autoStart);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
