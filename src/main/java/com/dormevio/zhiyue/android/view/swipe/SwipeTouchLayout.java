/*
 * Watches touches on the card and its children. Once the finger moves past the system touch slop,
 * it takes over the gesture and forwards moves and the release to a SwipeTouchListener. The
 * swiping flag, reset on each down, links the intercept and touch paths.
 */
package com.dormevio.zhiyue.android.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 卡片的根布局：手指移动超过触摸阈值后拦截事件，并把触摸事件转发给SwipeTouchListener。
 */

public class SwipeTouchLayout extends FrameLayout {

    /**
     * Stays null until setSwipeTouchListener is called, and each callback is skipped while it is
     * null.
     */
    SwipeTouchListener swipeListener;

    public SwipeTouchLayout(Context context) {
        super(context);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float mDownX;

    private float mDownY;

    private boolean swiping;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        super.onInterceptTouchEvent(event);

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                swiping = false;
                mDownX = event.getX();
                mDownY = event.getY();
                if (swipeListener != null) {
                    swipeListener.onTouchDown(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point, so a move of 6 right and 8 down is 10
                // pixels. It is compared with the device's scaled touch slop.
                float moveX = event.getX() - mDownX;
                float moveY = event.getY() - mDownY;

                double distance = Math.sqrt(moveX * moveX + moveY * moveY);

                // Once swiping, each later move is intercepted. The framework then cancels the
                // child's gesture and sends further events to onTouchEvent.
                if (swiping) {
                    return true;
                }

                if (Math.abs(distance) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return false;
                }

                // 判定为滑动
                swiping = true;
                return true;

            case MotionEvent.ACTION_UP:
                if (swiping) {
                    return true;
                }
                return false;

            default:
                break;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                if (swipeListener != null) {
                    swipeListener.onSwipeMove(this, event);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // The listener hears the release whether or not a swipe happened. The return value
                // only reports whether it was a swipe.
                if (swipeListener != null) {
                    swipeListener.onTouchUp(event);
                }
                if (swiping) {
                    return true;
                }
                return false;
            }
        }

        // Down and other actions fall back to FrameLayout handling, which claims the down when the
        // view is clickable.
        return super.onTouchEvent(event);

    }

    public void setSwipeTouchListener(SwipeTouchListener listener) {
        this.swipeListener = listener;
    }

    public interface SwipeTouchListener {
        void onSwipeMove(View view, MotionEvent event);

        void onTouchUp(MotionEvent event);

        void onTouchDown(MotionEvent event);
    }

}
