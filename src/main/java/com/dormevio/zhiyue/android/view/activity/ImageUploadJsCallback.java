/*
 * Receives DraftUploader results for ImageUploadJsApi.uploadDrafts. On success it closes the
 * progress dialog and calls the page's getUpload(2, 'url#imageId'); on error it posts a toast or a
 * dialog dismissal to the UI thread. Progress updates are ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.service.draft.DraftUploader;

class ImageUploadJsCallback implements DraftUploader.DraftUploadListener {

	final ImageUploadJsApi owner;

	ImageUploadJsCallback(ImageUploadJsApi owner) {
		this.owner = owner;
	}

	@Override
	public void progress(String draftId, double progress) {

	}

	@Override
	public void success(String imageId, String url, String draftId) {

		if (owner.progressDialog != null && owner.progressDialog.isShowing() && !owner.activity.isFinishing())
			owner.progressDialog.dismiss();

		// Both ids must be non-empty, and the activity must be alive with a web view, before the
		// page is called.
		if (android.text.TextUtils.isEmpty(imageId) || android.text.TextUtils.isEmpty(url))
			return;

		if (owner.activity == null || owner.activity.isFinishing() || owner.webView == null)
			return;
		owner.webView.loadUrl("javascript:getUpload(" + 2 + "," + "'" + escapeJs(url + "#" + imageId) + "'" + ")");
	}

	private static String escapeJs(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format(java.util.Locale.US, "\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	@Override
	public void onError(String draftId) {
		// A non-empty draftId shows the failure toast; an empty or null one dismisses the dialog.
		if (!android.text.TextUtils.isEmpty(draftId)) {
			if (owner.activity == null || owner.activity.isFinishing())
				return;
			owner.activity.runOnUiThread(new ToastSubmitFailedRunnable(this));
		} else {
			owner.activity.runOnUiThread(new DismissDialogRunnable(this));
		}
	}
}
