/*
 * Draws and handles an on/off switch. The state field picks the track colour and the thumb's side
 * in onDraw. The click listener either flips the state or hands the request to the SwitchListener,
 * which must call setState itself for the switch to move. getState reports the boolean as one of
 * the two int constants.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a track with a round thumb. A tap asks the SwitchListener to switch on or off (the listener
 * then sets the state); with no listener the tap switches by itself. setCanClick(false) ignores taps.
 */
public class SwitchView extends View {

    public interface SwitchListener {
        void onSwitchOn();

        void onSwitchOff();
    }

    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private boolean state;
    private boolean canClick = true;
    private SwitchListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped both after setCanClick(false) and while the view is disabled.
                if (!canClick || !isEnabled()) {
                    return;
                }
                if (listener == null) {
                    setState(!state);
                } else if (state) {
                    listener.onSwitchOff();
                } else {
                    listener.onSwitchOn();
                }
            }
        });
    }

    /**
     * Redraws only on a real change and never calls the listener, so a listener can call it from
     * onSwitchOn or onSwitchOff without a loop.
     */
    public void setState(boolean state) {
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    /** STATE_SWITCH_ON or STATE_SWITCH_OFF. */
    public int getState() {
        return state ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setOnStateChangedListener(SwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 51 by 31 dp, which resolveSize keeps unless the parent fixes the size or allows
        // less; for example, density 2 gives 102 by 62 px.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(state ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        // The thumb is a little smaller than half the track height: for h 62 the radius is 31 -
        // 3.875 = 27.125, leaving a rim of track colour about 3.9 px wide.
        float radius = h / 2 - h / 16;
        paint.setColor(Color.WHITE);
        // The centre sits h/2 in from the left or right end, so the thumb fills the round end of
        // the track.
        canvas.drawCircle(state ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
