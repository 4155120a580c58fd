/*
 * Draws the image clipped to a circle or a rounded rectangle, plus an optional stroke on the same
 * outline. Each onDraw rebuilds the path from the current size, type, radius and stroke width,
 * lets ImageView draw inside it, then strokes it unclipped; the setters only store a value and
 * invalidate.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn as a circle (TYPE_CIRCLE, the default) or as a rectangle with round corners (TYPE_ROUND, radius
 * set in dp), with an optional stroke around it.
 */
public class RoundImageView extends ImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private int borderRadius = 10;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setType(int type) {
        // Redraws only when the type changes; any value other than TYPE_CIRCLE draws the rounded
        // rectangle.
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    /** Corner radius in dp, for TYPE_ROUND. */
    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /** Stroke width in dp. */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = strokeWidth * density;
        // The outline sits half a stroke inside each edge so the stroke, centered on the path,
        // stays within the view: 2 dp at density 3 gives 6 px and a 3 px inset.
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // Centered on the view with half the shorter inset side as radius: a 100x80 px view
            // with a 6 px stroke gives a 94x74 rect and radius 37.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            float radius = borderRadius * density;
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Drawn after the restore so the stroke's outer half is not clipped away, and only with a
        // width above zero and a non-transparent color, which is not the default.
        if (stroke > 0 && strokeColor != Color.TRANSPARENT) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(stroke);
            canvas.drawPath(clipPath, strokePaint);
        }
    }
}
