/*
 * Click handler for one grid thumbnail. It opens the image viewer over the grid's resized URL list
 * at this cell's position, through the activity of the outer comments adapter.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageClickListener implements View.OnClickListener {
    final CommentsAdapter.ImageGridAdapter adapter;
    /**
     * Index within the grid; it is at most 8 because the grid shows no more than nine cells.
     */
    final int position;

    ImageClickListener(CommentsAdapter.ImageGridAdapter imageGridAdapter, int i) {
        this.adapter = imageGridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ImgViewerActivityFactory.startWithUrls(this.adapter.commentsAdapter.activity, this.adapter.imageUrls, this.position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
