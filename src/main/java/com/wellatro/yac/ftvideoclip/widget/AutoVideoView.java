/*
 * Sizes a VideoView from its own measured shape. After each normal measure pass, onMeasure hands
 * off to setDimension, which reads the height-to-width ratio from getVideoProportion and replaces
 * the view's layout params. Tall content gets a box whose height fills the screen minus a bottom
 * strip and whose width keeps the ratio. Other shapes fill the parent width and are centred.
 */
package com.wellatro.yac.ftvideoclip.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

/**
 * 自定义VideoView，宽、高自适应
 */
public final class AutoVideoView extends VideoView {
    private final float defaultBottomHeight = 93.0F; // dp
    private float defaultTopHeight = 0.0F; // dp

    /**
     * 配置width/height
     */
    private final void setDimension() {
        float videoProportion = this.getVideoProportion();
        Resources resources = this.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;

        resources = this.getResources();
        // Usable height is the full display height less the bottom strip, whose dp value is turned
        // into pixels by Utils.dip2px.
        int screenHeight = resources.getDisplayMetrics().heightPixels - Utils.dip2px(this.getContext(), this.defaultBottomHeight);
        // A ratio above 1 means taller than wide. Example: measured 540x960 gives about 1.78, and
        // with a screenHeight of 1800 the width becomes 1800 / 1.78, truncated to 1012.
        if ((double) videoProportion > 1) {
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.height = screenHeight;
            params.width = (int)((float)screenHeight / videoProportion);
            this.setLayoutParams(params);
        } else {
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            this.setLayoutParams(params);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.setDimension();
    }

    /**
     * Uses the sizes from the last measure, so it must run after super.onMeasure. A zero width
     * yields Infinity or NaN. Infinity takes the tall branch with width 0, and NaN takes the other
     * branch.
     */
    private final float getVideoProportion() {
        float w = (float)this.getMeasuredWidth();
        float h = (float)this.getMeasuredHeight();
        return h / w;
    }

    public AutoVideoView(Context context) {
        super(context);
    }

    public AutoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
