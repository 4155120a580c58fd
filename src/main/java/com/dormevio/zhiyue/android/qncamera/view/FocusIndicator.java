/*
 * Outlines the view's bounds as a colored square that shows focus progress. focus shows it white
 * and cancels any pending hide. focusSuccess and focusFail recolor it and post a hide 800 ms
 * later, and cancelFocus hides it at once. A single Paint is shared, so onDraw uses the color from
 * the most recent call.
 */
package com.dormevio.zhiyue.android.qncamera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square shown where the camera focuses: white while focusing, green once focused, red when the focus
 * failed; it goes away after a moment or on cancelFocus.
 */
public class FocusIndicator extends View {

    private static final long HIDE_DELAY_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single shared Runnable lets removeCallbacks cancel a pending hide, so a new focus during
     * the delay keeps the square visible.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(INVISIBLE);
        }
    };

    public FocusIndicator(Context context) {
        this(context, null);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 2dp stroke; at density 3 that is 6 px.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        // Without this, a hide posted by an earlier success or fail would blank the new focus
        // square partway through.
        removeCallbacks(hideRunnable);
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
        // Pending hides are not removed first, so two quick results post two hides, and the
        // earlier one fires first.
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void focusFail() {
        show(Color.RED);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }

    public void cancelFocus() {
        removeCallbacks(hideRunnable);
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        paint.setColor(color);
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centered on the rectangle's edge, so insetting by half of it keeps the
        // whole line inside the view; a 6 px stroke is inset 3 px.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
