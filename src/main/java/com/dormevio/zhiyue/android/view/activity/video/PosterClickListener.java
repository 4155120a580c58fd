/*
 * Handles clicks on a CustomVideoView: only the poster and surface_container ids reach the view
 * click listener, and other ids are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PosterClickListener implements View.OnClickListener {
    final CustomVideoView videoView;

    PosterClickListener(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.poster || id == R.id.surface_container) {
            // The null check lets the view work without a click listener.
            if (videoView.viewClickListener != null)videoView.viewClickListener.onClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
