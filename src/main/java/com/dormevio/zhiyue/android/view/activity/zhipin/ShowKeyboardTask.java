package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * TimerTask that asks InputMethodManager to open the soft keyboard for descEdit; it runs on the
 * Timer's thread when scheduled.
 */
class ShowKeyboardTask extends TimerTask {
	final EditJobDescribeActivity activity;

	ShowKeyboardTask(EditJobDescribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.descEdit
				.getContext().getSystemService(
						activity.getActivity().INPUT_METHOD_SERVICE);
		// Flag 0 asks for the keyboard with no extra show flags, and descEdit needs focus for it
		// to appear.
		inputManager.showSoftInput(activity.descEdit, 0);
	}
}
