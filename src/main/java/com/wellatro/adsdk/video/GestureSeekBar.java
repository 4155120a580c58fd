package com.wellatro.adsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A seek bar driven by a drag anywhere on the player: scrollWith() turns the drag along the bar's
 * orientation into progress, the drag length over the player's size times the factor giving the
 * share of max. The listener hears start, changes and stop as for a touch on the bar.
 */
public class GestureSeekBar extends SeekBar {

    public enum ORIENTATION {
        HORIZONTAL, VERTICAL
    }

    public enum DIRECTION {
        NONE, LEFT, RIGHT, UP, DOWN
    }

    private ORIENTATION mOrientation = ORIENTATION.HORIZONTAL;
    private float mFactor = 1.0f;
    private OnSeekBarChangeListener mListener;
    private float mLastX;
    private float mLastY;
    private float mStartX;
    private float mStartY;
    private boolean mTracking;
    private float mPendingProgress;

    public GestureSeekBar(Context context) {
        super(context);
    }

    public GestureSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDirection(ORIENTATION orientation) {
        mOrientation = orientation;
    }

    public void setFactor(float factor) {
        mFactor = factor;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener);
        mListener = listener;
    }

    /**
     * Feeds one touch event of the drag; returns the direction of this move, NONE when it did not
     * move along the bar. A drag starts tracking once it moves more along the bar than across it.
     */
    public DIRECTION scrollWith(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        DIRECTION direction = DIRECTION.NONE;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = mLastX = x;
                mStartY = mLastY = y;
                mTracking = false;
                mPendingProgress = getProgress();
                break;
            case MotionEvent.ACTION_MOVE:
                boolean horizontal = mOrientation == ORIENTATION.HORIZONTAL;
                float along = horizontal ? x - mLastX : mLastY - y;
                if (!mTracking) {
                    float totalAlong = Math.abs(horizontal ? x - mStartX : y - mStartY);
                    float totalAcross = Math.abs(horizontal ? y - mStartY : x - mStartX);
                    if (totalAlong <= totalAcross) {
                        break;
                    }
                    mTracking = true;
                    if (mListener != null) {
                        mListener.onStartTrackingTouch(this);
                    }
                    mPendingProgress = getProgress();
                }
                int size = horizontal ? getRootView().getWidth() : getRootView().getHeight();
                if (size > 0) {
                    mPendingProgress += along / size * getMax() * mFactor;
                    mPendingProgress = Math.max(0, Math.min(getMax(), mPendingProgress));
                    setProgress((int) mPendingProgress);
                }
                if (along != 0) {
                    direction = horizontal ? (along > 0 ? DIRECTION.RIGHT : DIRECTION.LEFT) : (along > 0 ? DIRECTION.UP : DIRECTION.DOWN);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTracking && mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                mTracking = false;
                break;
            default:
                break;
        }
        return direction;
    }
}
