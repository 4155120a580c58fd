/*
 * Fills a rounded rectangle in white with a paint whose shadow layer draws the shadow around it.
 * Configure with the setters, call build() to put the shadow on the paint, then set it as a
 * background. The setters only store values, and the shadow radius and offsets shape the card only
 * when the bounds change, so they must be set before the drawable gets its bounds.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A white rounded card with a soft shadow under it, as the background of a view. build() makes the target view
 * draw in software, which the shadow needs; the card is inset by the shadow's radius.
 */
public class ShadowDrawable extends Drawable {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shapeRadius;
    private int shadowRadius;
    private int offsetX;
    private int offsetY;
    private int shadowColor = Color.GRAY;
    private View targetView;

    public ShadowDrawable() {
        shadowPaint.setColor(Color.WHITE);
    }

    public void setShapeRadius(int shapeRadius) {
        this.shapeRadius = shapeRadius;
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public ShadowDrawable build() {
        // Half the color's strength: a 100% shadow would read as a border.
        shadowPaint.setColor(Color.WHITE);
        // With the default gray, alpha 255 becomes 127.
        shadowPaint.setShadowLayer(shadowRadius, offsetX, offsetY,
                Color.argb(Color.alpha(shadowColor) / 2, Color.red(shadowColor), Color.green(shadowColor),
                        Color.blue(shadowColor)));
        if (targetView != null) {
            targetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The card is inset by the shadow radius and moved against the offset so the shifted,
        // blurred shadow still fits: bounds 200x100, radius 10 and offsetY 4 give a card from
        // (10,6) to (190,86), whose shadow sits at (10,10)-(190,90) before a 10 px blur.
        rect.set(bounds.left + shadowRadius - offsetX, bounds.top + shadowRadius - offsetY,
                bounds.right - shadowRadius - offsetX, bounds.bottom - shadowRadius - offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, shapeRadius, shapeRadius, shadowPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and color filter act on the one paint that fills the card.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners and the shadow leave see-through pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
