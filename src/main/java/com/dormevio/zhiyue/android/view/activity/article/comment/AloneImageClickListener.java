/*
 * Click handler for a comment's lone image. It opens the image viewer over the comment's URL list,
 * starting at index 0, through the activity of the adapter that owns the row. Each click is
 * wrapped in instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class AloneImageClickListener implements View.OnClickListener {
    final CommentsAdapter.CommentThreadHolder parent;
    final List imageUrls;

    AloneImageClickListener(CommentsAdapter.CommentThreadHolder parent, List imageUrls) {
        this.parent = parent;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ImgViewerActivityFactory.startWithUrls(this.parent.commentsAdapter.activity, this.imageUrls, 0, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
