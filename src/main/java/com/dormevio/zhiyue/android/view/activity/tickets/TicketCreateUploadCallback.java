/*
 * Drives the UI around TicketCreateTask. It shows a loading dialog when the task begins, then
 * closes it when the result arrives. On failure it reports the error and lets the user try again;
 * on success it shows a message, marks the activity result OK and finishes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.NormalResultCode;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

class TicketCreateUploadCallback implements AsyncQueryTask.LoadCallback {
	TicketCreateUploadCallback(TicketCreateActivity createActivity) {
        this.createActivity = createActivity;
    }
final TicketCreateActivity createActivity;

	@Override
	public void onBegin() {
		// The dialog is built once and kept on the activity, so repeated submissions reuse it.
		if (createActivity.dialog == null) {
			createActivity.dialog = AlertDialogBuilder.createLoadingDialog(
					createActivity.getActivity(),
					createActivity.getActivity().getLayoutInflater(),
					R.string.post_status_uploading);
		}
		createActivity.dialog.show();
	}

	@Override
	public void handle(Exception error, Object value, int nownum) {
		onUploadResult(error, (NormalResultCode) value, nownum);
	}

	public void onUploadResult(Exception e, NormalResultCode result, int nownum) {
		// Dismissing only while the dialog is showing and the activity is not finishing avoids
		// touching a window that is being torn down.
		if (createActivity.dialog != null
				&& createActivity.dialog.isShowing()
				&& !createActivity.getActivity().isFinishing()) {
			createActivity.dialog.dismiss();
		}

		if (e != null || result == null) {
			ToastUtils.showToast(createActivity.getActivity(),
					createActivity.getActivity().getString(
							R.string.post_status_fail)
							+ (e == null ? "" : e.getMessage()));
			// Re-enabled so the user can resubmit after a failure.
			createActivity.nextButton.setEnabled(true);
			return;
		}

		// Only editType 0 reports its source and gets the plain success text; all other types get
		// the auditing success text.
		if (createActivity.editType == 0) {
			createActivity.reportSource();
			ToastUtils.showToast(createActivity.getActivity(), createActivity
					.getActivity().getString(R.string.post_status_success));
		} else {
			ToastUtils
					.showToast(createActivity.getActivity(),
							createActivity.getActivity().getString(
									R.string.post_status_success_auditing));
		}
		// RESULT_OK tells the calling screen that the ticket was saved.
		createActivity.setResult(Activity.RESULT_OK);
		createActivity.finish();
	}
}
