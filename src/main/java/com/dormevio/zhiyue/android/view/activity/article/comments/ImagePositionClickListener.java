/*
 * Opens the image viewer on a given list at a chosen start index. It combines the caller-supplied
 * list of ImageListClickListener with the per-picture position of ImageClickListener.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImagePositionClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final List images;
    /**
     * Start index into images. For example, 2 opens the viewer on the third picture.
     */
    final int position;

    ImagePositionClickListener(ArticleCommentCallbacks.CommentViewHolder outer, List list, int i) {
        this.outer = outer;
        this.images = list;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ImgViewerActivityFactory.startWithUrls(this.outer.outer.activity, this.images, this.position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
