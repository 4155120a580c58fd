package com.dormevio.zhiyue.android.view.activity.article;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.ViewUtils;

/**
 * A touch on the link page hides the keyboard; the page still gets the touch.
 */
class WebViewTouchListener implements View.OnTouchListener {
    final ArticleLinkActivity owner;

    WebViewTouchListener(ArticleLinkActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewUtils.hideOrShowKeyboard(v, owner, true);
        }
        return false;
    }
}
