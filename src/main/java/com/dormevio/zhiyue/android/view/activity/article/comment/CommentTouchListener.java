package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {
	final CommentsAdapter commentsAdapter;

	CommentTouchListener(CommentsAdapter commentsAdapter) {
		this.commentsAdapter = commentsAdapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Pressing a row asks the callback to hide the keyboard. Returning false lets the touch
		// continue to clicks.
		if ((event.getAction() == MotionEvent.ACTION_DOWN) && (commentsAdapter.touchCallback != null)) {
			commentsAdapter.touchCallback.onKeyboardHidden();
		}
		return false;
	}
}
