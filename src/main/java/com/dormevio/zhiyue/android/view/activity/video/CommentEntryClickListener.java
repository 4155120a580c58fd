/*
 * Handles a tap on the comment entry by reporting a comment event and, when a video activity is
 * attached, asking it to open the comment list with the view's gesture listener.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentEntryClickListener implements View.OnClickListener {

    final VideoDetailView detailView;

    CommentEntryClickListener(VideoDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The event is sent even when no activity is attached to open the list.
        detailView.sendCommentEvent(false, true, false);
        if (null != detailView.videoAct) {
            detailView.videoAct.onCommentListOpened(detailView.gestureListener);

        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
