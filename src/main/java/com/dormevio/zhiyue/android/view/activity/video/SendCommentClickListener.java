/*
 * Handles the write-comment button on the video detail screen by showing the comment panel and
 * footer and raising the keyboard on the footer's text field.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * "Write a comment": opens the comment panel with its input focused, as an empty comment list
 * does.
 */
@NBSInstrumented
class SendCommentClickListener implements View.OnClickListener {
    final VideoDetailActivity activity;

    SendCommentClickListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.commentPanel.setVisibility(View.VISIBLE);
        // The footer is made visible before its field asks for focus, since a hidden view cannot
        // take focus.
        activity.footerView.setVisibility(View.VISIBLE);
        EditText editText = (EditText) activity.footerView.findViewById(R.id.text);
        // Focus comes before showSoftInput because the input method opens only for the focused
        // view; SHOW_IMPLICIT is a request the system may decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        NBSActionInstrumentation.onClickEventExit();
    }
}
