package com.dormevio.zhiyue.android.view.widget;

import java.util.Collections;

/**
 * Posted after setText(String, List<AtUser>): the ranges found for the mentioned users are put in text
 * order, and the user's edits count again.
 */
class MentionRefreshTaskWithAtUsers implements Runnable {

	final MentionEditText editText;

	MentionRefreshTaskWithAtUsers(MentionEditText editText) {
		this.editText = editText;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		Collections.sort(editText.mentionRanges);
		editText.textChangeEnabled = true;
	}
}
