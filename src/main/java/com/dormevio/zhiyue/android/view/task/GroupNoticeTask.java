/*
 * Posts a notice text to a group: fetchActionMessage passes the text and group id to
 * memberGroupNotice on the OrderTasks service's model.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class GroupNoticeTask extends ActionTask {

	final OrderTasks service;
	final String text;
	final String groupId;

	GroupNoticeTask(OrderTasks service, String text, String id) {
		super();
		this.service = service;
		this.text = text;
		this.groupId = id;
	}

	@Override
	protected ActionMessage fetchActionMessage() throws Exception {
		return service.zhiyueModel.memberGroupNotice(text, groupId);
	}
}
