/*
 * Decides between two paths when the phone dialog is confirmed. A blank number, or the one already
 * in activity.tel, is applied at once. Any other number is sent with the typed code to the model's
 * verify call on a background task. Only a zero response code stores that number in activity.tel
 * and applies it. applyPhone then sets contactType and the form's label from the switch, and
 * closes the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Confirms the phone dialog. The known number (or none) needs no code: the switch decides whether
 * it goes with the post. A new number is checked against the texted code first and then kept.
 */
@NBSInstrumented
class ConfirmPhoneClickListener implements View.OnClickListener {
    final PostArticleActivity activity;
    final EditText phoneEdit;
    final EditText codeEdit;
    final View confirmButton;
    final SwitchView switchView;

    ConfirmPhoneClickListener(PostArticleActivity activity, EditText phoneEdit, EditText codeEdit, View confirmButton,
                              SwitchView switchView) {
        this.activity = activity;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.confirmButton = confirmButton;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        final String phone = phoneEdit.getText().toString();
        // applyPhone reads activity.tel, not the typed text. For example, when the stored number
        // is typed again, no code is checked and the stored number is what gets shown.
        if (StringUtils.isBlank(phone) || phone.equals(activity.tel)) {
            applyPhone();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        final String code = codeEdit.getText().toString();
        // Blocks repeat taps while the verify request is pending; handle makes the button
        // clickable again on every outcome.
        confirmButton.setClickable(false);
        new AsyncQueryTask<CommonResponseWrapper<String>>() {
            @Override
            protected void query(QueryResult result) throws Exception {
                result.result = activity.zhiyueModel.telVerifyCode(phone, code);
            }
        }.setCallback(new AsyncQueryTask.LoadCallback<CommonResponseWrapper<String>>() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception e, CommonResponseWrapper<String> result, int count) {
                confirmButton.setClickable(true);
                // A thrown error, a missing response or any non-zero code counts as a wrong code,
                // and the dialog stays open for another try.
                if (e != null || result == null || result.getCode() != 0) {
                    ToastUtils.showToast(activity.getActivity(), "验证码错误");
                } else {
                    activity.tel = phone;
                    applyPhone();
                }
            }
        }).execute();
        NBSActionInstrumentation.onClickEventExit();
    }

    private void applyPhone() {
        // The number goes with the post only when the switch is on and a number is stored. Contact
        // type 1 pairs with the shown number, 0 with the hide label, and the dialog closes on
        // either path.
        if (switchView.getState() == SwitchView.STATE_SWITCH_ON && StringUtils.hasContent(activity.tel)) {
            activity.contactType = 1;
            activity.addPhoneText.setText(activity.tel);
        } else {
            activity.contactType = 0;
            activity.addPhoneText.setText("不显示");
        }
        activity.phoneDialog.dismiss();
    }
}
