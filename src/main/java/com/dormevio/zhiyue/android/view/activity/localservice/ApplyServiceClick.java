/*
 * Validates the contact form of the service application dialog on each click. When every field
 * passes, it hands the values to LocalServiceDialog.submitExtensionApply together with the service
 * id and root layout. The checks run in a fixed order and stop at the first failure, so the user
 * sees exactly one toast: blank name, name under 2 chars, blank phone, phone under 11 chars, then
 * blank code. The edit views, id and layout are fixed at construction, and their text is read
 * fresh on each click.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ApplyServiceClick implements View.OnClickListener{

	final AutoHideSoftInputEditView edtLinker;
	final AutoHideSoftInputEditView edtLinkerPhone;
	final AutoHideSoftInputEditView edtPhoneValInput;
	final long serviceId;
	final RelativeLayout dialogRootLayout;
	final LocalServiceDialog localServiceDialog;

	ApplyServiceClick(LocalServiceDialog localServiceDialog, AutoHideSoftInputEditView edtLinker, AutoHideSoftInputEditView edtLinkerPhone, AutoHideSoftInputEditView edtPhoneValInput, long serviceId, RelativeLayout dialogRootLayout){
		this.localServiceDialog = localServiceDialog;
		this.edtLinker = edtLinker;
		this.edtLinkerPhone = edtLinkerPhone;
		this.edtPhoneValInput = edtPhoneValInput;
		this.serviceId = serviceId;
		this.dialogRootLayout = dialogRootLayout;
	}
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		String userName = edtLinker.getText().toString();
		String telNum = edtLinkerPhone.getText().toString();
		String codeNum = edtPhoneValInput.getText().toString();
		if (StringUtils.isBlank(userName)) {
			ToastUtils.showToast(localServiceDialog.context, "请填写联系人");
		} else if (userName.length() < 2) {
			ToastUtils.showToast(localServiceDialog.context, "联系人至少2个字哦");
		} else if (StringUtils.isBlank(telNum)) {
			ToastUtils.showToast(localServiceDialog.context, "请填写联系电话");
		} else if (telNum.length() < 11) {
			ToastUtils.showToast(localServiceDialog.context, "请输入一个有效的手机号码");
		} else if (StringUtils.isBlank(codeNum)) {
			ToastUtils.showToast(localServiceDialog.context, "请填写验证码");
		}
		else {
			Log.d(localServiceDialog.TAG, "serviceId=" + serviceId + " userName="
					+ userName + " telNum=" + telNum);
			// Reached only when all five checks pass. The verification code goes to the submit
			// call but is left out of the log line above.
			localServiceDialog.submitExtensionApply(serviceId, userName,
					telNum, codeNum, dialogRootLayout);

		}
		// No branch returns early, so this exit hook runs on every path and always pairs with the
		// enter call.
		NBSActionInstrumentation.onClickEventExit();
	}
}
