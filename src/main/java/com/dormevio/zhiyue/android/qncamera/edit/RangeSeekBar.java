/*
 * Draws and drives a two-thumb trim bar. Thumb positions are kept as fractions from 0 to 1 and
 * turned into milliseconds in [absoluteMin, absoluteMax] only when read or reported. A touch down
 * picks the nearer thumb, then move and up/cancel keep moving that same thumb, and up/cancel
 * releases it. Each step clamps the thumb so min never passes max, redraws, then reports both
 * values to the listener.
 */
package com.dormevio.zhiyue.android.qncamera.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trim bar of the video editor: two thumbs over [absoluteMin, absoluteMax] (ms); the range between them is kept.
 */
public class RangeSeekBar extends View {

    public enum ThumbType {
        MIN, MAX
    }

    /** action: 0 down, 1 up, 2 move. */
    public interface RangeChangeListener {
        /**
         * Called on down, move and up/cancel with both selected values in ms. isMin simply repeats
         * pressedThumb == MIN, and pressedThumb is still set on the up call because it is cleared
         * only after notifying.
         */
        void onRangeChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, ThumbType pressedThumb);
    }

    private final long absoluteMin;
    private final long absoluteMax;
    /**
     * Fractions of the usable track; move keeps normalizedMin <= normalizedMax at every step.
     */
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    /**
     * 12dp in pixels. Each thumb is this wide, and the track is inset by this much on both sides.
     */
    private final float thumbWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null when no touch is in progress; move and up events are ignored while it is null.
     */
    private ThumbType pressedThumb;
    private RangeChangeListener listener;

    public RangeSeekBar(Context context, long absoluteMinMs, long absoluteMaxMs) {
        super(context);
        this.absoluteMin = absoluteMinMs;
        this.absoluteMax = absoluteMaxMs;
        // Example: at density 3, thumbWidth is 36 px.
        this.thumbWidth = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public long getSelectedMinValue() {
        return toValue(normalizedMin);
    }

    public long getSelectedMaxValue() {
        return toValue(normalizedMax);
    }

    /**
     * Linear map. With min 0 and max 10000 ms, 0.25 gives 2500; the cast truncates toward zero.
     */
    private long toValue(double normalized) {
        return (long) (absoluteMin + normalized * (absoluteMax - absoluteMin));
    }

    /**
     * The track runs from thumbWidth to width - thumbWidth. With width 1000 and thumbWidth 36, 0.5
     * lands at 36 + 0.5 * 928 = 500.
     */
    private float toScreen(double normalized) {
        return (float) (thumbWidth + normalized * (getWidth() - 2 * thumbWidth));
    }

    /**
     * Inverse of toScreen, clamped to [0, 1]. On that 1000 px bar, x = 268 gives (268 - 36) / 928
     * = 0.25.
     */
    private double toNormalized(float x) {
        float usable = getWidth() - 2 * thumbWidth;
        // Before layout, or when the view is narrower than two thumbs, every touch maps to 0
        // instead of dividing by zero or a negative width.
        if (usable <= 0) {
            return 0d;
        }
        return Math.min(1d, Math.max(0d, (x - thumbWidth) / usable));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The areas outside the kept range are shaded. The min thumb is painted just left of its
        // position and the max thumb just right of its own, so the thumbs sit outside the range
        // without covering it.
        float left = toScreen(normalizedMin);
        float right = toScreen(normalizedMax);
        paint.setColor(Color.argb(0x99, 0, 0, 0));
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float distMin = Math.abs(x - toScreen(normalizedMin));
                float distMax = Math.abs(x - toScreen(normalizedMax));
                // A tie goes to MIN when the touch is at or left of the min thumb, otherwise to
                // MAX. So when both thumbs coincide, a touch to the right grabs MAX and can widen
                // the range rightward instead of getting stuck.
                pressedThumb = distMin < distMax || (distMin == distMax && x <= toScreen(normalizedMin)) ? ThumbType.MIN : ThumbType.MAX;
                // The chosen thumb jumps to the touch point at once, before the first report.
                move(x);
                notifyListener(0);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that arrive without a preceding down on this view are ignored.
                if (pressedThumb != null) {
                    move(x);
                    notifyListener(2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // Up and cancel also move the thumb to the last x, so the final report matches
                    // the final position.
                    move(x);
                    notifyListener(1);
                    // Cleared only after notifying, so the listener still learns which thumb was
                    // released.
                    pressedThumb = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float x) {
        double value = toNormalized(x);
        if (pressedThumb == ThumbType.MIN) {
            // Clamped against the other thumb: dragging MIN to 0.8 while MAX is at 0.6 leaves MIN
            // at 0.6.
            normalizedMin = Math.min(value, normalizedMax);
        } else {
            normalizedMax = Math.max(value, normalizedMin);
        }
        // Schedules onDraw so the shading and thumbs follow the new fractions.
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            // Both millisecond values are recomputed from the fractions on every call, not stored.
            listener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action, pressedThumb == ThumbType.MIN, pressedThumb);
        }
    }
}
