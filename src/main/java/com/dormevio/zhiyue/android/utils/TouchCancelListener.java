/*
 * Hides the soft keyboard for the stored view when a touch is cancelled. Every event, cancel
 * included, is then passed to the touched view's own onTouchEvent, and that result is returned, so
 * normal touch handling goes on.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

final class TouchCancelListener implements View.OnTouchListener {
    final View view;
    final Context context;

    TouchCancelListener(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            ViewUtils.hideOrShowKeyboard(view, context, true);
        }

        return v.onTouchEvent(event);
    }
}
