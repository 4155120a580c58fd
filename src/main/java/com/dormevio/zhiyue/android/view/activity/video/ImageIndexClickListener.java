/*
 * Opens the image viewer on the comment's URL list at the position fixed when the listener was
 * built, using the holder's adapter activity as context.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageIndexClickListener implements View.OnClickListener {
    final CommentAdapter.CommentContentHolder audioHolder;
    final List<String> imageUrls;
    final int position;

    ImageIndexClickListener(CommentAdapter.CommentContentHolder audioHolder, List<String> imageUrls, int position) {
        this.audioHolder = audioHolder;
        this.imageUrls = imageUrls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // position is the start index into imageUrls; for example, 2 opens the third URL. The
        // trailing nulls and false go to the factory unchanged.
        ImgViewerActivityFactory.startWithUrls(audioHolder.adapter.activity, imageUrls, position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
