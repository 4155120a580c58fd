/*
 * Tracks the post title as it is typed. It caps the title at 50 characters, shows how many
 * characters are left, and enables the given button only when the title has at least 5 characters.
 * It also writes the title into the activity's draft, creating the draft when none exists.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

class TougaoTitleTextWatcher implements TextWatcher {
	final HelpTougaoActivity activity;
	final Button button;

	TougaoTitleTextWatcher(HelpTougaoActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The length is measured after trimming, so spaces at either end count neither toward the
		// limit nor toward the 5-character minimum.
		String title = s.toString().trim();
		if (title != null) {
			// Despite its name, left holds the current length, and 50 - left is what remains. For
			// example, 12 characters show "38".
			int left = title.length();
			if (left > 50) {
				title = title.substring(0, 50);
				// setText calls this watcher again with exactly 50 characters, which shows "0"
				// through the else branch and stops there.
				activity.titleEdit.setText(title);
				activity.titleCountText.setText("0");
			} else {
				activity.titleCountText.setText(String.valueOf(50 - left));
			}
			// Uses the length from before truncation. For example, 51 characters give 51, which is
			// not below 5, so the button stays enabled.
			if (left < 5) {
				button.setTextColor(Color.parseColor("#999999"));
				button.setClickable(false);
			} else {
				button.setTextColor(Color.parseColor("#1283FF"));
				button.setClickable(true);
			}
			if (activity.draft == null) {
				activity.draft = new TougaoDraft();
			}
			activity.draft.setTitle(title);
		}
	}
}
