/*
 * Adds three things to ViewPager. An optional listener sees each touch event first. A chosen
 * parent is told to keep out of horizontal drags but may take vertical ones. Paging stays off
 * until setScroll(true). Measuring sizes each attached page at its natural height and fixes the
 * pager at the largest height seen so far.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off and whose height follows the tallest page measured
 * so far.
 */
public class ContentViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping is off until setScroll(true) is called.
     */
    private boolean scrollEnabled;
    /**
     * Only ever grows, so after a 500 px page a 300 px page is still shown in a 500 px pager.
     */
    private int maxHeight = 0;
    private ViewGroup requestEventView;
    private float downX;
    private float downY;
    private OnDispatchTouchListener dispatchListener;

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchListener != null)
            dispatchListener.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (requestEventView != null) {
                    downX = ev.getX();
                    downY = ev.getY();
                    // Blocking the parent at the start gives the pager the gesture until a move
                    // shows which way it goes.
                    requestEventView.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (requestEventView != null) {
                    float moveX = ev.getX();
                    float moveY = ev.getY();
                    // Down at (100,100) then a move to (130,110): 30 > 10, so the parent stays
                    // blocked; a move to (105,140) hands the gesture back to it.
                    if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
                        requestEventView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        requestEventView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (requestEventView != null) {
                    requestEventView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);

    }

    public void setRequestEventView(ViewGroup requestEventView) {
        this.requestEventView = requestEventView;
    }

    public void setOnDispatchEvent(OnDispatchTouchListener listener) {
        this.dispatchListener = listener;
    }

    // 重写onMeasure方法
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The base measure adds the current page and those beside it as children; they are sized
        // here, without asking the adapter for a page again.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED height lets each page report its full content height rather than the
            // pager's current bound.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height > maxHeight)
            maxHeight = height;
        // A second pass with EXACTLY fixes the pager's height at maxHeight.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        try {
            // When disabled the pager never intercepts, so the children of its pages still get
            // every touch.
            if (scrollEnabled) {
                return super.onInterceptTouchEvent(arg0);
            } else {
                return false;
            }
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (scrollEnabled) {
                return super.onTouchEvent(ev);
            } else {
                // Returning true while disabled consumes the touch, so it is not passed to views
                // beneath, yet no page change happens.
                return true;
            }
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * 控制是否允许滑动
     *
     * @param scroll true:允许滑动，fasle:禁止滑动
     */
    public void setScroll(boolean scroll) {
        this.scrollEnabled = scroll;
    }

    public interface OnDispatchTouchListener {
        boolean dispatchTouchEvent(MotionEvent event);
    }
}
