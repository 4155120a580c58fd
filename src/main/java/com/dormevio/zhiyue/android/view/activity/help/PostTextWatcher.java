/*
 * Keeps the post body in the activity's draft as the user types. It caps the text at 2000
 * characters and creates the draft when none exists yet.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

class PostTextWatcher implements TextWatcher {
	final HelpTougaoActivity activity;

	PostTextWatcher(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The text is trimmed before measuring and storing, so leading and trailing spaces count
		// toward neither the limit nor the draft.
		String description = s.toString().trim();
		if (description != null) {
			if (description.length() > 2000) {
				description = description.substring(0, 2000);
				// setText calls this watcher again with exactly 2000 characters, which is not over
				// the limit, so the call chain stops there.
				activity.descriptionEdit.setText(description);
			}
			if (activity.draft == null) {
				activity.draft = new TougaoDraft();
			}
			activity.draft.setPostText(description);
		}
	}
}
