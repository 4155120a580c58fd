/*
 * Draws a two-thumb range over absoluteMin..absoluteMax and lets the user drag it. Values map
 * linearly onto the view width minus a fixed padding at each end, through valueToScreen and its
 * inverse screenToValue. A touch down picks a thumb and each move clamps it through trackTouch.
 * The listener hears the down and the up or cancel, and hears moves only when notifyWhileDragging
 * is set. The public setters clamp without minCutTime; only dragging keeps the thumbs minCutTime
 * apart.
 */
package com.wellatro.yac.ftvideoclip.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

/**
 * Two thumbs over the thumbnail strip that select minValue..maxValue (ms, relative to the visible
 * window) between absoluteMin and absoluteMax. The thumbs never come closer than min_cut_time.
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private long selectedMinValue;
    private long selectedMaxValue;
    /**
     * Smallest gap a drag leaves between the thumbs, in value units; it is zero until set, so the
     * thumbs can meet.
     */
    private long minCutTime;
    private boolean notifyWhileDragging;
    /**
     * The thumb being dragged; it is null between gestures, so moves and ups that have no down
     * before them do nothing.
     */
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final Paint paint = new Paint();
    private final int thumbWidth;
    private final int padding;

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        thumbWidth = Utils.dip2px(context, 10);
        // The strip is padded by 35dp at each end; the thumbs sit inside that padding.
        padding = Utils.dip2px(context, 35);
    }

    public long getSelectedMinValue() {
        return selectedMinValue;
    }

    public void setSelectedMinValue(long value) {
        // Clamped to absoluteMin..selectedMax: with range 0..10000 and max at 6000, passing 8000
        // stores 6000.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
        invalidate();
    }

    public long getSelectedMaxValue() {
        return selectedMaxValue;
    }

    public void setSelectedMaxValue(long value) {
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float valueToScreen(long value) {
        float width = getWidth() - 2 * padding;
        // With width 400 px, padding 35 px and range 0..10000, value 2500 gives 35 + 330 * 0.25 =
        // 117.5. Math.max(1, ...) keeps an empty range from dividing by zero.
        return padding + width * (value - absoluteMinValue) / Math.max(1, absoluteMaxValue - absoluteMinValue);
    }

    private long screenToValue(float x) {
        float width = getWidth() - 2 * padding;
        // Before layout, or when the view is narrower than both paddings together, there is no
        // track, so every touch reads as the minimum.
        if (width <= 0) {
            return absoluteMinValue;
        }
        // Touches left or right of the track clamp to its ends, so a value never leaves
        // absoluteMin..absoluteMax.
        float ratio = Math.max(0f, Math.min(1f, (x - padding) / width));
        return absoluteMinValue + (long) (ratio * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToScreen(selectedMinValue);
        float right = valueToScreen(selectedMaxValue);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The thumbs are drawn outside the range, each one thumbWidth wide, so they leave the
        // selected frame between them uncovered.
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), paint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thumbWidth / 3f);
        canvas.drawRect(left, 0, right, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When the distances are equal, as when both thumbs sit together, the MIN thumb is
                // taken.
                float x = event.getX();
                // The nearer thumb is taken.
                pressedThumb = Math.abs(x - valueToScreen(selectedMinValue)) <= Math.abs(x - valueToScreen(selectedMaxValue))
                        ? Thumb.MIN : Thumb.MAX;
                // Reports the unchanged values together with the chosen thumb, so the listener
                // knows a drag has started.
                notifyChange(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouch(event.getX());
                    if (notifyWhileDragging) {
                        notifyChange(MotionEvent.ACTION_MOVE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // The up position is applied before the final notify, so the listener gets the
                    // end values even when moves were not reported.
                    trackTouch(event.getX());
                    notifyChange(MotionEvent.ACTION_UP);
                    // Cleared only after notifying, so the listener still sees which thumb was
                    // released.
                    pressedThumb = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        long value = screenToValue(x);
        if (pressedThumb == Thumb.MIN) {
            // MIN stays at least minCutTime below MAX and never under absoluteMin: with max 6000
            // and minCutTime 3000, dragging MIN to 4500 stores 3000.
            selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue - minCutTime));
        } else {
            selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue + minCutTime));
        }
        invalidate();
    }

    private void notifyChange(int action) {
        if (listener != null) {
            // isMin repeats the check pressedThumb == MIN; on up or cancel, pressedThumb is still
            // set at this point.
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, action,
                    pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    public interface OnRangeSeekBarChangeListener {

        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action,
                                         boolean isMin, Thumb pressedThumb);
    }
}
