// Stand-in for SlidingMenu (jfeinstein10): hosts the activity's content over a menu; swiping the content to the side opens the menu and tells the listener.
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    /** The menu lies on the left; the content slides right. */
    public static final int LEFT = 0;
    /** Swipes start only near the content's left edge. */
    public static final int TOUCHMODE_MARGIN = 0;
    /** Swipes start anywhere on the content. */
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** The content does not slide. */
    public static final int TOUCHMODE_NONE = 2;
    /** attachToActivity moves the whole window's decor under the menu. */
    public static final int SLIDING_WINDOW = 0;
    /** attachToActivity moves only the activity's content view. */
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenedListener {
        void onOpened();
    }

    private final FrameLayout behind;
    private View above;
    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_MARGIN;
    private int behindWidth;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private float fadeDegree;
    private int splitBoundary;
    private OnOpenedListener onOpenedListener;
    private final int touchSlop;
    private final int marginWidth;
    private float downX;
    private float downY;
    private boolean dragging;
    private final android.graphics.Paint fadePaint = new android.graphics.Paint();
    private final android.animation.ValueAnimator.AnimatorUpdateListener redraw = new android.animation.ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(android.animation.ValueAnimator animation) {
            invalidate();
        }
    };

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        marginWidth = (int) (48 * context.getResources().getDisplayMetrics().density);
        behindWidth = context.getResources().getDisplayMetrics().widthPixels;
        behind = new FrameLayout(context);
        addView(behind, new LayoutParams(behindWidth, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    /**
     * The mode is stored but never read, so the menu always lies on the left here; the real
     * SlidingMenu can also put it on the right or on both sides.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    /** Touches that start this many pixels from the top never slide the content. */
    public void setSplitTouchModeHeightBoundry(int height) {
        splitBoundary = height;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    /** The menu is as wide as the screen less this offset. */
    public void setBehindOffsetRes(int resId) {
        setBehindWidth(getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(resId));
    }

    public void setBehindWidthRes(int resId) {
        setBehindWidth(getResources().getDimensionPixelSize(resId));
    }

    private void setBehindWidth(int width) {
        behindWidth = width;
        ViewGroup.LayoutParams lp = behind.getLayoutParams();
        lp.width = width;
        behind.setLayoutParams(lp);
    }

    /** How much the menu is darkened while closed, 0..1. */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setMenu(int layoutRes) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, behind, true);
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    /** Moves the activity's content (or its whole decor) into this layout, above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent;
        // Any style other than SLIDING_WINDOW moves only the content view here, while the real
        // library throws an IllegalArgumentException for a style that is neither SLIDING_WINDOW
        // nor SLIDING_CONTENT.
        if (slideStyle == SLIDING_WINDOW) {
            parent = (ViewGroup) activity.getWindow().getDecorView();
        } else {
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        View content = parent.getChildAt(0);
        if (content != null) {
            parent.removeView(content);
            above = content;
            if (above.getBackground() == null) {
                above.setBackgroundColor(Color.WHITE);
            }
            addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean canStartDrag(float x, float y) {
        if (above == null || touchModeAbove == TOUCHMODE_NONE || y < splitBoundary) {
            return false;
        }
        return touchModeAbove == TOUCHMODE_FULLSCREEN || x - above.getTranslationX() < marginWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Only a rightward swipe starts a drag here, so the open content cannot be swiped
                // back to close the menu, which the real SlidingMenu allows.
                if (dx > touchSlop && Math.abs(dx) > Math.abs(dy) && canStartDrag(downX, downY)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            return canStartDrag(downX, downY);
        }
        if (!dragging) {
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) {
                return false;
            }
            float dx = ev.getX() - downX;
            if (dx <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
                return true;
            }
            dragging = true;
        }
        float offset = Math.max(0, Math.min(behindWidth, ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                above.setTranslationX(offset);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset > behindWidth / 2f) {
                    above.animate().translationX(behindWidth).setDuration(200).setUpdateListener(redraw).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            if (onOpenedListener != null) {
                                onOpenedListener.onOpened();
                            }
                        }
                    }).start();
                } else {
                    above.animate().translationX(0).setDuration(200).setUpdateListener(redraw).start();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (above == null) {
            return;
        }
        float x = above.getTranslationX();
        if (x > 0 && fadeDegree > 0 && behindWidth > 0) {
            fadePaint.setColor(Color.BLACK);
            fadePaint.setAlpha((int) (255 * fadeDegree * (1 - x / behindWidth)));
            canvas.drawRect(0, 0, x, getHeight(), fadePaint);
        }
        if (x > 0 && shadowDrawable != null && shadowWidth > 0) {
            shadowDrawable.setBounds((int) x - shadowWidth, 0, (int) x, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
