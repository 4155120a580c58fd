/*
 * Handles a tap around the comment input on the video detail screen, hiding the panel and the
 * keyboard.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on the dimmed area around the comment input closes the keyboard and the input.
 */
@NBSInstrumented
class CommentPanelClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    CommentPanelClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ViewUtils.hideKeyboard(activity);
        // Unlike the tap beside the comment list, this leaves the player's comment-dialog flag
        // untouched.
        activity.commentPanel.setVisibility(View.GONE);
        activity.hideKeyboard();
        NBSActionInstrumentation.onClickEventExit();
    }
}
