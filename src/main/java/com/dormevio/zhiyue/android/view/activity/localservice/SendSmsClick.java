/*
 * Requests a verification SMS for the phone number typed into the dialog. A blank number only
 * shows a toast. Otherwise the click starts the dialog's load task with that number and then
 * starts the countdown timer.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SendSmsClick implements View.OnClickListener{
	final AutoHideSoftInputEditView edtLinkerPhone;
	final LocalServiceDialog.CountdownTimer timer;
	final LocalServiceDialog localServiceDialog;
	SendSmsClick(LocalServiceDialog localServiceDialog,AutoHideSoftInputEditView edtLinkerPhone, LocalServiceDialog.CountdownTimer timer){
		this.localServiceDialog = localServiceDialog;
		this.edtLinkerPhone = edtLinkerPhone;
		this.timer = timer;
	}
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		String telNum = edtLinkerPhone.getText().toString();
		if (StringUtils.isBlank(telNum)) {
			ToastUtils.showToast(localServiceDialog.context, "请填写联系电话");
		} else {
			// Unlike the apply form, only blankness is checked, so a number under 11 chars still
			// triggers the request.
			localServiceDialog.runLoadTask(telNum);
			// The timer starts right after the request is launched, whether or not the send later
			// succeeds.
			timer.start();
		}

		NBSActionInstrumentation.onClickEventExit();
	}
}
