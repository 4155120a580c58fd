/*
 * Checks a phone number as an action task: fetchActionMessage returns whatever memberCheckPhone on
 * the service's model gives for the stored phone.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class CheckPhoneTask extends ActionTask {
	final MemberActionService service;
	final String phone;

	CheckPhoneTask(MemberActionService service, String phone) {
		super();
		this.service = service;
		this.phone = phone;
	}

	@Override
	protected ActionMessage fetchActionMessage() throws Exception {
		return service.zhiyueModel.memberCheckPhone(phone);
	}
}
