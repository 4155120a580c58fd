/*
 * WebView that lets horizontal drags stay with the page. It records where each touch goes down,
 * and while a move is more horizontal than vertical it asks its parent not to intercept the
 * gesture. The request is dropped again when the finger lifts. Every event is still passed to
 * WebView's own onTouchEvent.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ArticleWebView extends WebView {
    public ArticleWebView(Context context) {
        super(context);
    }

    public ArticleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyle,
                          boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    public ArticleWebView(Context context, AttributeSet attrs, int defStyle,
                          int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Start point of the current gesture, taken on ACTION_DOWN and measured against during
     * ACTION_MOVE.
     */
    private float downX;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = x - downX;
                float moveY = y - downY;
                // 1 means horizontal and 2 vertical: a move of (30, -10) gives 30 > 10, so 1; an
                // equal move such as (10, 10) counts as vertical.
                int direction = Math.abs(moveX) > Math.abs(moveY) ? 1 : 2;
                if (direction == 1) {
                    // horizontal drag: keep the parent from taking the gesture
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP clears the request; other actions fall to the default branch.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }
}
