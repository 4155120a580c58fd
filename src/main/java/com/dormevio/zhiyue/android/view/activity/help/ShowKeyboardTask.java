/*
 * Timer task that asks the input method manager to show the soft keyboard for the title field.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final HelpTougaoActivity activity;

	ShowKeyboardTask(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The system service comes from the title field's own context, and the keyboard is shown
		// for that same field with no flags.
		InputMethodManager imm = (InputMethodManager) activity.titleEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.titleEdit, 0);
	}
}
