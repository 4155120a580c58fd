package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to show the buttons behind it. Its one child is a horizontal layout: the row's
 * content (made as wide as the row) followed by the buttons. Let go past half the buttons' width, the row opens
 * fully; else it closes. The listener is told when a row starts to slide, so that it can close the one left open.
 */
public class SlidingView extends HorizontalScrollView {

    public interface SlidingButtonListener {
        void onSlidingStart(View view);

        void closeOtherSliding(SlidingView slidingView);
    }

    private SlidingButtonListener listener;
    private boolean scrollable = true;
    private boolean sliding;

    public SlidingView(Context context) {
        this(context, null);
    }

    public SlidingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup row = (ViewGroup) getChildAt(0);
            if (row.getChildCount() > 0) {
                row.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int buttonsWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.closeOtherSliding(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding) {
                    sliding = true;
                    if (listener != null) {
                        listener.closeOtherSliding(this);
                        listener.onSlidingStart(this);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                if (getScrollX() >= buttonsWidth() / 2) {
                    smoothScrollTo(buttonsWidth(), 0);
                } else {
                    smoothScrollTo(0, 0);
                }
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Slides the row back over its buttons. */
    public void closeOpenSliding() {
        smoothScrollTo(0, 0);
    }
}
