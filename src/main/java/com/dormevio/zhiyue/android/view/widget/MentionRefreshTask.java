package com.dormevio.zhiyue.android.view.widget;

/**
 * Posted after setText(CharSequence, BufferType): once the new text is in, the user's edits count
 * again (move the mention ranges, ask for mentions).
 */
class MentionRefreshTask implements Runnable {

	final MentionEditText editText;

	MentionRefreshTask(MentionEditText editText) {
		this.editText = editText;
	}

	@Override
	public void run() {
		editText.textChangeEnabled = true;
	}
}
