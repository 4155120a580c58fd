package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import cn.jzvd.JZVideoPlayerCustom;

/**
 * The comment panel's close button: hides the panel (pausing its voices) and tells the player the
 * comment dialog is gone.
 */
@NBSInstrumented
class CommentCloseListener implements View.OnClickListener {
    final CommentAdapter adapter;

    CommentCloseListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        adapter.hide();
        JZVideoPlayerCustom.setCommentDialogStatus(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
