/*
 * Custom view that strokes a V-shaped path from near the top-left corner down to (centerX,
 * bottomY) and back up near the top-right. The ends are inset by strokeWidth so the line stays
 * inside the bounds. It measures itself size wide and half as tall, without consulting the
 * parent's measure specs.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class ReturnButton extends View {

    Path path;
    private Paint paint;

    private int size;
    private int centerX;
    private int bottomY;
    private float strokeWidth;

    public ReturnButton(Context context) {
        super(context);
        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(size, size / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.moveTo(strokeWidth, strokeWidth / 2);
        path.lineTo(centerX, bottomY - strokeWidth / 2);
        path.lineTo(size - strokeWidth, strokeWidth / 2);
        canvas.drawPath(path, paint);
    }
}
