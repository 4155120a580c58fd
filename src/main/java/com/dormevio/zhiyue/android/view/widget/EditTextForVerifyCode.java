/*
 * An EditText that ignores every touch until setActiveInput(true) is called.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class EditTextForVerifyCode extends EditText {
	private boolean inputActive;

	public EditTextForVerifyCode(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public EditTextForVerifyCode(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public EditTextForVerifyCode(Context context) {
		super(context);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// inputActive starts false, and returning false here drops the event, so the field cannot
		// be tapped or focused by touch while inactive.
		if (inputActive) {
			return super.dispatchTouchEvent(event);
		} else {
			return false;
		}
	}

	public void setActiveInput(boolean active) {
		this.inputActive = active;
	}

}
