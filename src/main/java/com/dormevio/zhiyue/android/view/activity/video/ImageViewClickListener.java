/*
 * Opens the image viewer on the image adapter's URL list at the tapped position, using the
 * adapter's activity.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击图片
 */
@NBSInstrumented
class ImageViewClickListener implements View.OnClickListener {
    final CommentAdapter.CommentImageAdapter imageHolder;
    final int position;

    ImageViewClickListener(CommentAdapter.CommentImageAdapter imageHolder, int position) {
        this.imageHolder = imageHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // imageUrls is read from the adapter at click time, so changes to that field after
        // construction are seen.
        ImgViewerActivityFactory.startWithUrls(imageHolder.adapter.activity, imageHolder.imageUrls, position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
