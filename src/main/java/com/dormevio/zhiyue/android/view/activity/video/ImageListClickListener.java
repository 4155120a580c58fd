/*
 * Opens the image viewer over the given URL list, always at index 0, whatever was tapped; the host
 * activity comes from the holder's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 图片列表 多个图片点中一个进入图片查看器
 */
@NBSInstrumented
class ImageListClickListener implements View.OnClickListener {
    final CommentAdapter.CommentContentHolder audioHolder;
    final List<String> imageUrls;

    ImageListClickListener(CommentAdapter.CommentContentHolder audioHolder, List<String> imageUrls) {
        this.audioHolder = audioHolder;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Start index 0 means a four-image list opens on its first image; the other arguments
        // match the index listener.
        ImgViewerActivityFactory.startWithUrls(audioHolder.adapter.activity, imageUrls, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
