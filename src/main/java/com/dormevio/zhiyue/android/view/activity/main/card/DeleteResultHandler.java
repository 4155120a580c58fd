/*
 * Turns a clip-delete result into a toast and, on success, into local cleanup. The message starts
 * as the failure text and gets the server or exception message appended. A zero code switches to
 * the success text, removes the atom from the shown link and removes the stored clip. It then
 * refreshes the list without jumping to the top.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.ClipDeleteTask;

import java.io.IOException;

class DeleteResultHandler implements ClipDeleteTask.ActionResultListener {

	final DeleteConfirmListener listener;

	DeleteResultHandler(DeleteConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void handle(Exception e, ActionMessage result) {
		String msg = listener.controller.host.getContext().getString(R.string.card_link_delete_fail);
		if (result != null) {
			// Code 0 means success; any other code keeps the failure text, with the server message
			// appended when there is one.
			if (result.getCode() == 0) {
				msg = listener.controller.host.getContext().getString(R.string.card_link_delete_success);
				// 清除在清单中的atom

				CardLink updatedCardLink = listener.controller.adapter.getCardLink();
				if (updatedCardLink != null) {
					updatedCardLink.removeAtom(listener.atomId);
				}
				// 清除已经加入的atom
				try {
					listener.controller.host.getZhiyueModel().getClipManager()
							.removeStoredClip(null, listener.clipId, null, null, null);
				} catch (IOException e1) {
					// A storage error keeps the success text but appends its message, and the list
					// refresh below still runs.
					msg += ":" + e1.getMessage();
				}

				listener.controller.updateData(listener.controller.adapter.getCardLink(), false);
			} else if (result.getMessage() != null) {
				msg += ":" + result.getMessage();
			}
		} else if (e != null) {
			// Exception detail is added only when no result arrived.
			msg += ":" + e.getMessage();
		}
		ToastUtils.showToast(listener.controller.host.getContext(), msg);
	}
}
