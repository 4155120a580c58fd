/*
 * After each edit of the search field, it refreshes the length counter if visible and filters the
 * categories by the current text. The other two hooks are empty.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final JobListSelectActivity activity;

	SearchTextWatcher(JobListSelectActivity activity) {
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
		if (activity.searchNumText.getVisibility() == View.VISIBLE) {
			// Three characters with maxNameLength 20 shows "3/20".
			activity.searchNumText.setText(activity.searchEdit.getText().length() + "/" + activity.maxNameLength);
		}

		// Filtering runs on every change, including the empty string left after clearing.
		activity.filterCategories(activity.searchEdit.getText().toString());
	}
}
