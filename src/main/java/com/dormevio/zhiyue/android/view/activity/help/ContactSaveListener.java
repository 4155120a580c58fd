/*
 * Callback for saving the author's contact before a post is published. It shows the header
 * progress bar while the save runs. Publishing only goes ahead when there was no error and a
 * contact came back.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.LinkInfoLoader;

class ContactSaveListener implements LinkInfoLoader.ContactLoadCallback {
	final HelpTougaoActivity activity;

	ContactSaveListener(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBegin() {
		activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
	}

	@Override
	public void onContactLoaded(Exception e, Contact contact) {
		// The progress bar is hidden first, so every one of the three outcomes leaves it hidden.
		activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
		if (e != null) {
			// An exception is shown as a toast. A null contact without an exception gets the
			// generic save-failed notice.
			ToastUtils.showError(activity.getActivity(), e);
			return;
		} else if (contact == null) {
			activity.notice(activity.getString(R.string.save_contact_failed));
			return;
		}
		activity.doPublish();
	}
}
