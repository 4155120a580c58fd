/*
 * Opens the image viewer at one picture of a comment's image grid, using the grid adapter's
 * imageUrls and the position fixed when the listener was made.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.ImageGridAdapter outer;
    /**
     * This is the index into imageUrls of the cell this listener belongs to. It is set once and
     * not checked against the list size here.
     */
    final int position;

    ImageClickListener(ArticleCommentCallbacks.ImageGridAdapter outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ImgViewerActivityFactory.startWithUrls(this.outer.outer.activity, this.outer.imageUrls, this.position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
