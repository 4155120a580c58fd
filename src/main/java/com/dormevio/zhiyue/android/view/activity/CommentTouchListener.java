/*
 * Hides the soft keyboard for the comment input view whenever a touch begins on the list. Only
 * ACTION_DOWN triggers this; other actions are ignored, and the method returns false for every
 * event.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.MotionEvent;

import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class CommentTouchListener implements LoadMoreListView.OnTouchEventListener {
    final CommentActivity owner;

    CommentTouchListener(CommentActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.hideOrShowKeyboard(owner.inputView, owner
                    .getActivity().getApplicationContext(), true);
        }
        return false;
    }
}
