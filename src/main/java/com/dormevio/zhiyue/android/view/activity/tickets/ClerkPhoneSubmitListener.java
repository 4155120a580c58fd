/*
 * Submit handler of the add-clerk dialog. It reads the phone number typed into the dialog and
 * rejects a blank entry with a toast. Otherwise it hides the keyboard and hands the number and the
 * dialog to ClerkManagerActivity.addClerkByPhone.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClerkPhoneSubmitListener implements
		android.view.View.OnClickListener {

	final ClerkManagerActivity activity;
	final EditText phoneInput;
	final Dialog dialog;

	ClerkPhoneSubmitListener(ClerkManagerActivity clerkmanageractivity, EditText edittext, Dialog dialog) {
		activity = clerkmanageractivity;
		phoneInput = edittext;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view,ClerkPhoneSubmitListener.this);
		try {
			// Trimming means a number typed with surrounding spaces is checked and submitted
			// without them.
			String phone = phoneInput.getText().toString().trim();
			if (StringUtils.isBlank(phone)) {
				ToastUtils.showToast(activity.getActivity(), "请输入店员生活圈注册手机号");
			} else {
				// Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The dialog is not dismissed here;
				// it is passed along with the number instead.
				InputMethodManager inputmanager = (InputMethodManager)activity.getSystemService("input_method");
				if (phoneInput != null)
					inputmanager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 2);
				ClerkManagerActivity.addClerkByPhone(activity,phone,dialog);
			}
		} catch (Exception ex) {
			// Any exception while reading the input or submitting is logged and swallowed, so
			// onClickEventExit still runs afterwards.
			Logger.errorWithThrowable("cuttDialog", "createCorporateAuthInputDialog error ", ex);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
