package com.dormevio.zhiyue.android.view.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touches on the floating icon: the view drags with the finger; a touch that ends without moving opens the icon's
 * link.
 */
class FloatFixTouchListener implements View.OnTouchListener {
    final FloatFixView view;
    final String link;
    final String articleId;
    private float downX;
    private float downY;

    FloatFixTouchListener(FloatFixView view, String link, String articleId) {
        this.view = view;
        this.link = link;
        this.articleId = articleId;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downX) < slop && Math.abs(event.getRawY() - downY) < slop) {
                    view.openLink(link, articleId);
                }
                break;
            default:
                break;
        }
        // The view's own onTouchEvent does the dragging.
        return false;
    }
}
