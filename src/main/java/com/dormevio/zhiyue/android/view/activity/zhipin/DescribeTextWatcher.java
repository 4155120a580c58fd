/*
 * Keeps the character counter and the reminder colour in step with the description text. Only
 * afterTextChanged acts; the other two hooks are empty.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

class DescribeTextWatcher implements TextWatcher {
	final EditJobDescribeActivity activity;

	DescribeTextWatcher(EditJobDescribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Adding "" turns the length into its decimal string, so 12 characters shows "12".
		activity.numView.setText(s.length() + "");
		// Any text gives the lighter #999999 reminder, and an empty field switches it to the
		// darker #666666.
		if (s.length() > 0) {
			activity.remindView.setTextColor(Color.parseColor("#999999"));
		} else {
			activity.remindView.setTextColor(Color.parseColor("#666666"));
		}
	}
}
