/*
 * Starts video playback for an atom when the image of a video article in the list is tapped, using
 * the adapter host's context. The NBS enter and exit calls bracket the handler for click tracing
 * and must stay paired.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.video.VideoLauncher;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click on the image of a video article: plays the video.
 */
@NBSInstrumented
class VideoPlayClickListener implements View.OnClickListener {

    final CardLinkAdapter adapter;
    final CardMetaAtom atom;

    VideoPlayClickListener(CardLinkAdapter adapter, CardMetaAtom atom) {
        this.adapter = adapter;
        this.atom = atom;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VideoLauncher.playFromAtom(atom, adapter.mainHost.getContext());
        NBSActionInstrumentation.onClickEventExit();
    }
}
