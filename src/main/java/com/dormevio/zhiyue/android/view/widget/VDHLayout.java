/*
 * A FrameLayout that works as a two-sided switch by letting a ViewDragHelper drag its first child
 * between the left and right padding edges. The sale flag holds the knob's side: onLayout places
 * the knob from it, while settle, the tap branch of onTouchEvent and setSwitchOn change it and
 * call the listener. Settles and slides run through the helper, and computeScroll advances them
 * frame by frame.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A two-way switch whose knob (the first child) is dragged sideways: let go in the left half it settles left
 * (free, off), else right (sale, on); a tap moves it to the other side. It starts on. The listener hears each
 * change of side.
 */
public class VDHLayout extends FrameLayout {

    public interface OnSwitchListener {
        void onSwitchToSale();

        void onSwitchToFree();
    }

    private final ViewDragHelper dragHelper;
    private OnSwitchListener listener;
    private boolean sale = true;

    public VDHLayout(Context context) {
        this(context, null);
    }

    public VDHLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getKnob();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the knob between the left padding and rightEdge, the left position at
                // which the knob touches the right padding.
                return Math.max(getPaddingLeft(), Math.min(left, rightEdge(child)));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            // A positive range lets the helper treat sideways moves on the knob as a drag.
            @Override
            public int getViewHorizontalDragRange(View child) {
                return rightEdge(child) - getPaddingLeft();
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // Release velocity is ignored; only the side of the midpoint counts. For example,
                // with no padding, width 200 and knob 80, rightEdge is 120 and the midpoint is 60,
                // so a knob released at left 70 settles to sale.
                boolean toSale = child.getLeft() > (getPaddingLeft() + rightEdge(child)) / 2;
                settle(child, toSale);
            }
        });
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    /** Puts the knob on the side without animation and tells the listener. */
    public void setSwitchOn(boolean on) {
        // Unlike settle, this notifies the listener even when the side is unchanged.
        sale = on;
        requestLayout();
        if (listener != null) {
            if (sale) {
                listener.onSwitchToSale();
            } else {
                listener.onSwitchToFree();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View knob = getKnob();
        if (knob != null) {
            // The parent places the knob first, then it is shifted to the side that sale names, on
            // every layout pass.
            knob.offsetLeftAndRight((sale ? rightEdge(knob) : getPaddingLeft()) - knob.getLeft());
        }
    }

    private View getKnob() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private int rightEdge(View child) {
        return getWidth() - getPaddingRight() - child.getWidth();
    }

    private void settle(View knob, boolean toSale) {
        dragHelper.settleCapturedViewAt(toSale ? rightEdge(knob) : getPaddingLeft(), knob.getTop());
        invalidate();
        // The listener hears only real changes of side.
        if (toSale != sale) {
            sale = toSale;
            if (listener != null) {
                if (sale) {
                    listener.onSwitchToSale();
                } else {
                    listener.onSwitchToFree();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean wasSale = sale;
        dragHelper.processTouchEvent(event);
        View knob = getKnob();
        // After the helper has handled the release, an idle state with sale unchanged means the
        // release started no settle and changed no side, and the code takes that as a tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && knob != null && sale == wasSale
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            // A tap: the knob goes to the other side.
            dragHelper.smoothSlideViewTo(knob, sale ? getPaddingLeft() : rightEdge(knob), knob.getTop());
            invalidate();
            sale = !sale;
            if (listener != null) {
                if (sale) {
                    listener.onSwitchToSale();
                } else {
                    listener.onSwitchToFree();
                }
            }
        }
        // Always consuming keeps the rest of the gesture coming to this view and its helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the knob one step of the running settle or slide and asks for another frame until
        // it ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
