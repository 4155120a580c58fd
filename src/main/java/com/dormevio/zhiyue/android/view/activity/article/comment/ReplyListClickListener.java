/*
 * Opens the image viewer when an item in a comment thread is tapped, passing the stored list as
 * the viewer's URLs and starting at the stored position.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.comment.CommentsAdapter.CommentThreadHolder;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ReplyListClickListener implements View.OnClickListener {
    final CommentThreadHolder parent;

    final List replies;

    final int position;

    ReplyListClickListener(CommentThreadHolder parent, List arrayList, int i) {
        this.parent = parent;
        this.replies = arrayList;
        // The position is an index into that list; for example, 2 opens the viewer on its third
        // entry.
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        ImgViewerActivityFactory.startWithUrls(parent.commentsAdapter.activity, this.replies, this.position, null, null, null, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
