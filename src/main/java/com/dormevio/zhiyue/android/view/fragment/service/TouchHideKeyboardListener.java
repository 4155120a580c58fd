/*
 * Calls hideOrShowKeyboard with true when a touch starts on the view, and only on ACTION_DOWN.
 * Returning false leaves the event unconsumed, so the view's normal touch handling still runs.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class TouchHideKeyboardListener implements View.OnTouchListener {
    final ServiceProductEditFragment fragment;

    TouchHideKeyboardListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.hideOrShowKeyboard(view, this.fragment.getContext(), true);
        }
        return false;
    }
}
