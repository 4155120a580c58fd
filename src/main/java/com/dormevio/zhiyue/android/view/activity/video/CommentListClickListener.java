/*
 * Handles a tap outside the comment list on the video detail screen by closing the keyboard and
 * the video controls.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import cn.jzvd.JZVideoPlayerCustom;

/**
 * A tap beside the comment list hides it.
 */
@NBSInstrumented
class CommentListClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    CommentListClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ViewUtils.hideKeyboard(activity);
        // With no videoControls only the keyboard closes, and the player's comment-dialog flag is
        // left as it was.
        if (activity.videoControls != null) {
            activity.videoControls.hide();
            // The player hears the dialog is closed only when the controls were hidden here.
            JZVideoPlayerCustom.setCommentDialogStatus(false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
