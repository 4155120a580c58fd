/*
 * Validates the extension dialog's contact name, phone and verification code fields in order and,
 * once all pass, hands them with the service id and dialog layout to the adapter's
 * submitExtension. Each failed check shows one prompt toast and stops, so the user sees only the
 * first problem.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SubmitServiceListener implements View.OnClickListener {
    final ServiceListAdapter host;
    final AutoHideSoftInputEditView nameInput;
    final AutoHideSoftInputEditView phoneInput;
    final AutoHideSoftInputEditView codeInput;
    final long serviceId;
    final RelativeLayout layout;

    SubmitServiceListener(ServiceListAdapter serviceListAdapter, AutoHideSoftInputEditView nameInput, AutoHideSoftInputEditView phoneInput, AutoHideSoftInputEditView codeInput, long serviceId, RelativeLayout relativeLayout) {
        this.host = serviceListAdapter;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.serviceId = serviceId;
        this.layout = relativeLayout;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        String userName = this.nameInput.getText().toString();
        String telNum = this.phoneInput.getText().toString();
        String codeNum = this.codeInput.getText().toString();
        // Checks run top to bottom: a name such as "A" fails the two-character minimum before the
        // phone is looked at.
        if (StringUtils.isBlank(userName)) {
            ToastUtils.showToast(this.host.context, "请填写联系人");
        } else if (userName.length() < 2) {
            ToastUtils.showToast(this.host.context, "联系人至少2个字哦");
        } else if (StringUtils.isBlank(telNum)) {
            ToastUtils.showToast(this.host.context, "请填写联系电话");
        } else if (telNum.length() < 11) {
            ToastUtils.showToast(this.host.context, "请输入一个有效的手机号码");
        } else if (StringUtils.isBlank(codeNum)) {
            ToastUtils.showToast(this.host.context, "请填写验证码");
        } else {
            Log.d(this.host.TAG, "serviceId=" + this.serviceId + " userName=" + userName + " telNum=" + telNum);
            // Values are passed exactly as typed, without trimming.
            this.host.submitExtension(this.serviceId, userName, telNum, codeNum, this.layout);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
