/*
 * Draws a round shutter button and turns touches into photo and video events for a
 * CaptureListener. A tap moves the state from 1 to 2, and on release a short pulse plays whose end
 * listener calls onTakePhotoStart. Holding for 500 ms runs LongPressTask, which enlarges the ring.
 * Once the state is 4, a CountDownTimer drives updateProgress until release or time-out calls
 * finishCapture. The animator classes in this package write the package-private fields state,
 * innerRadius and outerRadius directly, and resetButton animates the radii back after each
 * capture.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.qncamera.camera.listener.CaptureListener;

/**
 * 拍照 ,录像按钮
 */
public class CaptureButton extends View {

    // 1 idle, 2 pressed, 3 long pressed, 4 recording, 5 finished
    int state;
    private int buttonSize;


    private float centerX;
    private float centerY;
    private float baseRadius;
    /**
     * Package-private so the animator callbacks can set them. innerRadius starts at baseRadius and
     * is filled in ringColor beneath the smaller outerRadius circle, which is filled in
     * innerColor.
     */
    float outerRadius;
    float innerRadius;
    private float strokeWidth;

    private Paint mPaint;
    private int progressColor = 0xEE16AE16;
    private int ringColor = 0xEEDCDCDC;
    private int innerColor = 0xFFFFFFFF;
    /**
     * Sweep angle in degrees, from 0 to 360, of the recording arc. updateProgress sets it and
     * resetButton clears it.
     */
    private float progress;
    private RectF arcRect;
    private int padding;
    /**
     * How far LongPressTask shrinks outerRadius; it is set equal to padding.
     */
    private int pressOffset;

    private LongPressTask longPressTask;
    private RecordTimer recordTimer;

    // 257 capture only, 258 record only, 259 both
    private int buttonFeatures;
    private long duration;
    private int minDuration;
    /**
     * Elapsed recording time written by updateProgress; finishCapture compares it with
     * minDuration.
     */
    private int recordedMillis;

    CaptureListener captureListener;

    private float touchDownY;

    public CaptureButton(Context context) {
        super(context);
    }

    /**
     * With size 120: baseRadius and innerRadius are 60, outerRadius 45 and padding 15. strokeWidth
     * is 8, because 120 / 15 is integer division before widening. The centre is at 75. The arc
     * rectangle's half-width is 60 + 15 - 4 = 71, so an 8 px stroke on it covers radii 67 to 75
     * and reaches the edge of the 150 px view.
     */
    public CaptureButton(Context context, int size) {
        super(context);
        buttonSize = size;
        baseRadius = size / 2.0f;
        innerRadius = baseRadius;
        outerRadius = baseRadius * 0.75f;
        strokeWidth = size / 15;

        padding = size / 8;
        pressOffset = padding;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        progress = 0;

        longPressTask = new LongPressTask();
        state = 1;
        buttonFeatures = 259;
        duration = 60000;
        minDuration = 3000;

        centerX = (buttonSize + padding * 2) / 2;
        centerY = (buttonSize + padding * 2) / 2;
        arcRect = new RectF(
                centerX - (baseRadius + padding - strokeWidth / 2),
                centerY - (baseRadius + padding - strokeWidth / 2),
                centerX + (baseRadius + padding - strokeWidth / 2),
                centerY + (baseRadius + padding - strokeWidth / 2));

        // Ticks every 100 ms over duration; setDuration replaces it with a timer that ticks every
        // 10 ms.
        recordTimer = new RecordTimer(duration, 100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reports the button plus padding on each side whatever the parent asks, so the arc and
        // the enlarged ring fit: 120 + 2 * 15 = 150 square.
        setMeasuredDimension(buttonSize + padding * 2, buttonSize + padding * 2);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ringColor);
        canvas.drawCircle(centerX, centerY, innerRadius, mPaint);

        mPaint.setColor(innerColor);
        canvas.drawCircle(centerX, centerY, outerRadius, mPaint);

        // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise by progress, only while
        // recording.
        if (state == 4) {
            mPaint.setColor(progressColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            canvas.drawArc(arcRect, -90, progress, false, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button still returns true, so the gesture is not handed on to the parent.
        if (!isEnabled()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ignores multi-finger downs and any down that arrives while an earlier gesture is
                // still being handled (state not 1).
                if (event.getPointerCount() > 1 || state != 1) break;
                touchDownY = event.getY();
                state = 2;
                if (buttonFeatures == 258 || buttonFeatures == 259) {
                    // handleRelease removes this callback, so a release within 500 ms stays a tap.
                    postDelayed(longPressTask, 500);
                }
                break;
            case MotionEvent.ACTION_UP:
                handleRelease();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled tap is not a capture, so it only returns to idle.
                if (state == 2) state = 1;
                handleRelease();
                break;
            case MotionEvent.ACTION_MOVE:
                if (captureListener == null || state != 4) break;
                if (buttonFeatures == 258 || buttonFeatures == 259) {
                    // Dragging up gives a positive value: touching down at y 800 and moving to y
                    // 700 sends onZoom(100).
                    captureListener.onZoom(touchDownY - event.getY());
                }
                break;
        }
        // Returning true keeps the later MOVE, UP and CANCEL events of the gesture coming to this
        // view.
        return true;
    }

    public void handleRelease() {
        // Removing the pending long press first stops a release before 500 ms from switching to
        // state 3 afterwards.
        removeCallbacks(longPressTask);

        switch (state) {
            case 4:
                // Stops the ticks so that recordedMillis cannot change after the length has been
                // judged.
                recordTimer.cancel();
                finishCapture();
                break;
            case 2:
                if (captureListener == null) {
                    state = 1;
                    break;
                }
                if (buttonFeatures == 257 || buttonFeatures == 259) {
                    // The pulse's RecordEndListener calls onTakePhotoStart and sets state 5 when
                    // it ends. The listener check above ensures that call has a target.
                    startShrinkAnimation(outerRadius);
                } else {
                    state = 1;
                }
                break;
            case 3:
                // Lifted while the ring still grows: recording has not started, so the button
                // goes back to idle and RadiusAnimationListener starts none.
                state = 1;
                resetButton();
                break;
        }

    }

    /**
     * Called on release while recording and by RecordTimer.onFinish. With minDuration 3000, a
     * recordedMillis of 2500 reports onRecordTooShort(2500) and returns to idle, while 4200
     * reports recordEnd(4200) and sets state 5. Without a listener the state is left unchanged. In
     * every case the radii animate back.
     */
    public void finishCapture() {
        if (captureListener != null) {
            if (recordedMillis < minDuration) {
                state = 1;
                captureListener.onRecordTooShort(recordedMillis);
            } else {
                state = 5;
                captureListener.recordEnd(recordedMillis);
            }
        }
        resetButton();
    }

    /**
     * Clears the arc and over 100 ms animates innerRadius to baseRadius and outerRadius to 0.75 of
     * it, the sizes the constructor sets.
     */
    public void resetButton() {
        progress = 0;
        invalidate();
        startRadiusAnimation(
                innerRadius,
                baseRadius,
                outerRadius,
                baseRadius * 0.75f);
    }

    /**
     * Pulses from outRadius down to 75% and back in 100 ms, for example 45 to 33.75 to 45.
     */
    private void startShrinkAnimation(float outRadius) {
        ValueAnimator animator = ValueAnimator.ofFloat(outRadius, outRadius * 0.75f, outRadius);
        animator.addUpdateListener(new PressRingUpdater(this));
        animator.addListener(new RecordEndListener(this));
        animator.setDuration(100);
        animator.start();
    }

    /**
     * Runs both radius animations together for 100 ms; RadiusAnimationListener receives the end of
     * the set.
     */
    private void startRadiusAnimation(float innerFrom, float innerTo, float outerFrom, float outerTo) {
        ValueAnimator inner = ValueAnimator.ofFloat(innerFrom, innerTo);
        ValueAnimator outer = ValueAnimator.ofFloat(outerFrom, outerTo);
        inner.addUpdateListener(new InnerRadiusUpdater(this));
        outer.addUpdateListener(new OuterRadiusUpdater(this));
        AnimatorSet set = new AnimatorSet();
        set.addListener(new RadiusAnimationListener(this));
        set.playTogether(inner, outer);
        set.setDuration(100);
        set.start();
    }

    /**
     * Has an effect only in state 4; nothing else in this class starts the timer.
     */
    public void start() {
        if (state == 4) {
            recordTimer.start();
        }
    }

    /**
     * With duration 60000 and 45000 ms left, recordedMillis becomes 15000 and progress becomes 360
     * - 0.75 * 360 = 90 degrees.
     */
    public void updateProgress(long millisUntilFinished) {
        recordedMillis = (int) (duration - millisUntilFinished);
        progress = 360 - ((float) millisUntilFinished / (float) duration * 360);
        invalidate();
    }

    /**
     * The new timer ticks every 10 ms, and updateProgress divides by the new duration.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        recordTimer = new RecordTimer(duration, 10);
    }

    public void setMinDuration(int duration) {
        this.minDuration = duration;
    }

    private class RecordTimer extends CountDownTimer {
        RecordTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // Passing 0 makes recordedMillis equal duration and progress 360 before the length
            // check in finishCapture.
            updateProgress(0);
            finishCapture();
        }
    }

    private class LongPressTask implements Runnable {
        @Override
        public void run() {
            // With size 120, innerRadius grows from 60 to 75 and fills the 150 px view, while
            // outerRadius shrinks from 45 to 30.
            state = 3;
            startRadiusAnimation(innerRadius, innerRadius + padding,
                    outerRadius, outerRadius - pressOffset);
        }
    }


    public void setCaptureLisenter(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setButtonFeatures(int buttonFeatures) {
        this.buttonFeatures = buttonFeatures;
    }

    /**
     * Sets the state to idle without cancelling the timer or any running animation.
     */
    public void resetState() {
        state = 1;
    }

    public int getButtonFeatures() {
        return buttonFeatures;
    }
}
