/*
 * Receives the outcome of SubmitTask. onBegin creates the loading dialog on the first submit and
 * reuses it later. The result step makes the OK button clickable and closes the dialog. On code 0
 * it treats the message text as the uploaded image id string and continues with postDating; any
 * other code shows the message as a toast.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.TextUtils;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class SubmitCallback implements AsyncQueryTask.LoadCallback {

	final JiaoYouEditView owner;

	SubmitCallback(JiaoYouEditView owner) {
		this.owner = owner;
	}

	@Override
	public void handle(Exception error, Object bean, int loadResult) {
		onResult(error, (ActionMessage) bean,
				loadResult);
	}

	@Override
	public void onBegin() {

		if (owner.loadingDialog == null) {
			owner.loadingDialog = AlertDialogBuilder.createLoadingDialog(
					owner.getActivity(), owner
							.getActivity().getLayoutInflater(),
					R.string.msg_sending);
		}
		owner.loadingDialog.show();
	}

	public void onResult(Exception error, ActionMessage message,
			int loadResult) {
		owner.okText.setClickable(true);
		// Dismissal is skipped while the activity is finishing.
		if (owner.loadingDialog != null
				&& owner.loadingDialog.isShowing()
				&& !owner.getActivity().isFinishing()) {
			owner.loadingDialog.dismiss();
		}
		// A null message ends the chain silently, with the button left clickable.
		if (message == null) {
			return;
		} else if (message.getCode() != 0) {
			owner .showToast(message.getMessage());
		}else {
			// SubmitTask puts the ids of the uploaded images in the message field.
			String imageId = message.getMessage();

			// An empty id string stops here, without posting the profile.
			if (TextUtils.isEmpty(imageId)) {
				return;
			}

			owner.postDating(imageId);
		}
	}
}
