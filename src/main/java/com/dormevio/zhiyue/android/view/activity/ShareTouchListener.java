/*
 * On each finger-down on the attached view it calls ViewUtils.hideOrShowKeyboard with true; other
 * touch actions are ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;

class ShareTouchListener implements View.OnTouchListener {
    final ShareActivity owner;

    ShareTouchListener(ShareActivity shareActivity) {
        this.owner = shareActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        int action = mEvent.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewUtils.hideOrShowKeyboard(v, owner.getApplicationContext(), true);
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
