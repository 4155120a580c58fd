/*
 * Confirms the phone dialog. If the number is blank or already verified, it applies the share
 * switch and closes the dialog without a request. Otherwise it disables the verify button and runs
 * VerifyTask with the entered phone and code, leaving the outcome to VerifyCallback.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VerifyClickListener implements View.OnClickListener {
    VerifyClickListener(SubjectPostActivity activity, EditText phoneEdit, EditText codeEdit, View verifyButton, SwitchView switchView) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.verifyButton = verifyButton;
        this.switchView = switchView;
    }

    final SubjectPostActivity activity;
    final EditText phoneEdit;
    final EditText codeEdit;
    final View verifyButton;
    final SwitchView switchView;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A blank field or one equal to tel needs no server check. With a blank field, the shown
        // label and phoneSharing fall back to the last verified tel.
        if (!StringUtils.hasContent(phoneEdit.getText().toString())
                || phoneEdit.getText().toString().equals(activity.tel)) {
            // The on state leads to sharing the number; any other state shows "不显示" instead.
            if (switchView.getState() == SwitchView.STATE_SWITCH_ON) {
                activity.phoneSharing = 1;
                activity.addText.setText(activity.tel);
            } else {
                activity.phoneSharing = 0;
                activity.addText.setText("不显示");
            }
            activity.phoneDialog.dismiss();
            // The exit hook runs before the early return so that instrumentation stays paired.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        final String verifyCode = codeEdit.getText().toString();
        final String phoneCode = phoneEdit.getText().toString();

        // The button stays disabled until VerifyCallback re-enables it on failure.
        verifyButton.setClickable(false);

        // The same phoneCode goes to both the task and the callback, so the number stored on
        // success is the one that was checked.
        new VerifyTask(this, phoneCode, verifyCode).setCallback(new VerifyCallback(this, phoneCode)).execute();
        NBSActionInstrumentation.onClickEventExit();
    }
}
