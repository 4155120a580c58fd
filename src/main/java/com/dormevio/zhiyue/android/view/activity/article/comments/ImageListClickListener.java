/*
 * Opens the image viewer on the given image list, always starting from the first picture at index
 * 0.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ImageListClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;
    final List images;

    ImageListClickListener(ArticleCommentCallbacks.CommentViewHolder outer, List list) {
        this.outer = outer;
        this.images = list;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The three nulls and false are the same viewer arguments the other image listeners pass.
        // Only the list and start index differ.
        ImgViewerActivityFactory.startWithUrls(this.outer.outer.activity, this.images, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
