/*
 * Handles the dialog's code-request button: it reads the phone field, rejects a blank value with a
 * prompt to fill in the contact phone, and otherwise passes the number to the adapter's
 * fetchServiceDetail and starts the shared countdown timer.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SendSmsClickListener implements View.OnClickListener {
    final ServiceListAdapter host;
    final AutoHideSoftInputEditView phoneInput;
    final ServiceListAdapter.CodeCountDownTimer timer;

    SendSmsClickListener(ServiceListAdapter serviceListAdapter, AutoHideSoftInputEditView autoHideSoftInputEditView, ServiceListAdapter.CodeCountDownTimer codeCountDownTimer) {
        this.host = serviceListAdapter;
        this.phoneInput = autoHideSoftInputEditView;
        this.timer = codeCountDownTimer;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        String phone = this.phoneInput.getText().toString();
        // Only blank input is rejected here; there is no length check, so a short value such as
        // "123" still reaches fetchServiceDetail and starts the timer.
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showToast(this.host.context, "请填写联系电话");
        } else {
            this.host.fetchServiceDetail(phone);
            this.timer.start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
