package com.dormevio.zhiyue.android.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the mention ranges of a MentionEditText in step with the user's edits, asks for a user to mention
 * when "@" is typed, and passes the changes on to the edit's TextChangeListener. Changes made by setText
 * (textChangeEnabled false) are passed on but neither move ranges nor ask for a mention.
 */
class MentionWatcher implements TextWatcher {

	final MentionEditText editText;

	MentionWatcher(MentionEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (editText.textChangeListener != null) {
			editText.textChangeListener.beforeTextChanged(s, start, after, count);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (editText.textChangeEnabled) {
			editText.adjustMentions(start, before, count);
			if (count == 1 && s.charAt(start) == '@' && editText.mentionInputListener != null) {
				editText.mentionInputListener.onMentionRequested();
			}
		}
		if (editText.textChangeListener != null) {
			editText.textChangeListener.onTextChanged(s, start, before, count);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (editText.textChangeListener != null) {
			editText.textChangeListener.afterTextChanged(s);
		}
	}
}
