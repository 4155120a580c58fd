/*
 * A GIF view the user drags around with one finger; on release it snaps sideways to the nearer
 * screen edge while staying between a top and a bottom margin. onTouchEvent moves the view by
 * calling layout directly. The overridden layout lets a position through only during a drag or
 * before the first touch, so the parent's later layout passes do not pull the view back. The
 * margins default to 44 dp and 85 dp and can be replaced in dp or px.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

import pl.droidsonroids.gif.GifImageView;

public class DragGifImageView extends GifImageView {
    int downX, downY;
    int initLeft, initRight;
    int initTop, initBottom;
    int origLeft, origRight;
    int origTop, origBottom;
    /**
     * Screen size, its centre and the default margins are set only in the constructor that takes
     * an AttributeSet, which is the one used when the view is inflated from XML.
     */
    int screenWidth, screenHeight;
    int centerX, centerY;
    int viewWidth, viewHeight;
    int topMarginPx, bottomMarginPx;
    boolean isFirst = true;
    Scroller scroller;
    float density;
    private boolean dragging;

    public DragGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DragGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        viewHeight = getHeight();
        viewWidth = getWidth();
        scroller = new Scroller(context);
        topMarginPx = DisplayUtils.dp2px(context, 44);
        bottomMarginPx = DisplayUtils.dp2px(context, 85);
    }

    public DragGifImageView(Context context) {
        super(context);
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void setDistanceDp(Context context, int top, int bottom) {
        topMarginPx = DisplayUtils.dp2px(context, top);
        bottomMarginPx = DisplayUtils.dp2px(context, bottom);
    }

    /**
     * Stores the values as pixels unchanged; the context is not used.
     */
    public void setDistancePx(Context context, int top, int bottom) {
        topMarginPx = top;
        bottomMarginPx = bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base GifImageView handling still runs for every event, but its result is ignored.
        super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        int absX = (int) event.getRawX();
        int absY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (isFirst) {
                    isFirst = false;
                }
                downX = x;
                downY = y;
                // Returning true on the down event makes this view receive the following move and
                // up events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // x and y are relative to the view, which moves with each step, so downX/downY
                // remain the grab point inside it: a finger 10 px right of that point shifts the
                // view 10 px right.
                int offsetX = x - downX;
                int offsetY = y - downY;
                layout(getLeft() + offsetX, getTop() + offsetY,
                        getRight() + offsetX, getBottom() + offsetY);
                break;
            case MotionEvent.ACTION_UP:
                int top = getTop();
                int left = getLeft();
                int bottom = getBottom();
                int right = getRight();
                int yy = (int) getY();
                int xx = (int) getX();
                // snap to the nearer screen edge, kept within the top and bottom margins
                if (absX < centerX) {
                    if (bottom > screenHeight - bottomMarginPx) {
                        // Example: a screen height of 1920 and a bottom margin of 255 give a limit
                        // of 1665; a 200 px tall view released with its bottom at 1700 is placed
                        // from 1465 to 1665, keeping its height.
                        layout(0, screenHeight - bottomMarginPx - (bottom - top),
                                right - left, screenHeight - bottomMarginPx);
                    } else if (top < topMarginPx) {
                        layout(0, topMarginPx, right - left, topMarginPx
                                + (bottom - top));
                    } else {
                        layout(0, getTop(), right - left, bottom);
                    }
                } else if (centerX < absX) {
                    if (bottom > screenHeight - bottomMarginPx) {
                        layout(screenWidth - (right - left),
                                screenHeight - bottomMarginPx
                                        - (bottom - top), screenWidth,
                                screenHeight - bottomMarginPx);
                    } else if (top < topMarginPx) {
                        layout(screenWidth - (right - left), topMarginPx,
                                screenWidth, topMarginPx + (bottom - top));
                    } else {
                        layout(screenWidth - (right - left), getTop(),
                                screenWidth, bottom);
                    }
                } else if (centerX == absX) {
                    if (bottom > screenHeight - bottomMarginPx) {
                        layout(screenWidth - (right - left),
                                screenHeight - bottomMarginPx
                                        - (bottom - top), screenWidth,
                                screenHeight - bottomMarginPx);
                    } else if (top < topMarginPx) {
                        layout(screenWidth - (right - left), topMarginPx,
                                screenWidth, topMarginPx + (bottom - top));
                    } else {
                        layout(screenWidth - (right - left), screenHeight
                                        - bottomMarginPx - (bottom - top), screenWidth,
                                screenHeight - bottomMarginPx);
                    }
                }
                // dragging is cleared only after the snap, because layout ignores calls made while
                // it is false.
                dragging = false;
                break;
        }
        return false;
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // isFirst turns false at the first touch; after that the parent's layout calls no longer
        // move the view unless a drag is under way.
        if (dragging || isFirst) {
            super.layout(l, t, r, b);
        }
        if (isFirst) {
            initLeft = origLeft = l;
            initTop = origTop = t;
            initRight = origRight = r;
            initBottom = origBottom = b;
        }
    }

    public void setBottomDistance(int bottomMarginPx) {
        this.bottomMarginPx = bottomMarginPx;
    }

}
