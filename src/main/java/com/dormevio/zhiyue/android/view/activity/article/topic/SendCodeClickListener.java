/*
 * Sends an SMS verification code to the number in the phone field. A blank number gets a toast and
 * no request. Otherwise the send button is disabled, and SendCodeTask runs with SendCodeCallback,
 * which either re-enables the button or starts the timer.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SendCodeClickListener implements View.OnClickListener {
    SendCodeClickListener(SubjectPostActivity activity, EditText phoneEdit, TextView sendButton, SubjectPostActivity.SendCodeTimer successCallback) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.sendButton = sendButton;
        this.successCallback = successCallback;
    }

    /**
     * These are package-private so that SendCodeTask and SendCodeCallback can reach them through
     * their parent reference.
     */
    final SubjectPostActivity.SendCodeTimer successCallback;
    final SubjectPostActivity activity;
    final EditText phoneEdit;
    final TextView sendButton;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit hook is called before the early return so that enter and exit stay paired.
        if (StringUtils.isBlank(phoneEdit.getText().toString())) {
            ToastUtils.showToast(activity.getActivity(), "请输入手机号");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Disabling the button before the task starts blocks repeated sends while a request is in
        // flight.
        sendButton.setClickable(false);
        new SendCodeTask(this).setCallback(new SendCodeCallback(this)).execute();
        NBSActionInstrumentation.onClickEventExit();
    }
}
