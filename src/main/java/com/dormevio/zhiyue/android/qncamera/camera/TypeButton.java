/*
 * Custom view that draws one of two round icons chosen by type, in a buttonSize square; any other
 * type value draws nothing. Both branches reuse one Paint and one Path and set the style and
 * colour before each shape.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class TypeButton extends View {

    private int type;
    private float radius;
    private int buttonSize;
    private float centerX;
    private float centerY;
    private float iconSize;
    private float strokeWidth;

    private Paint mPaint;
    private Path path;
    private RectF arcRect;

    public TypeButton(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(buttonSize, buttonSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws a grey filled disc, then a black stroked path. The path runs along the bottom line
        // from just left of centre, around a half circle on the right, and back along the top,
        // ending at a filled triangle.
        if (type == 1) {
            mPaint.setAntiAlias(true);
            mPaint.setColor(0xEEDCDCDC);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, mPaint);

            mPaint.setColor(0xFF000000);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);

            path.moveTo(centerX - iconSize / 7, centerY + iconSize);
            path.lineTo(centerX + iconSize, centerY + iconSize);
            // Angle 90 is the bottom of arcRect. A sweep of -180 turns counterclockwise on screen
            // through 0 to 270 (the top), so the path passes round the right side. arcTo also
            // joins the current point to the arc's start with a line.
            path.arcTo(arcRect, 90, -180);
            path.lineTo(centerX - iconSize, centerY - iconSize);
            canvas.drawPath(path, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            path.reset();
            // With iconSize 10, the vertices are (cx-10, cy-15), (cx-10, cy-4.35) and (cx-16,
            // cy-10). This gives a triangle pointing left from the end of the top line at (cx-10,
            // cy-10).
            path.moveTo(centerX - iconSize, (float) (centerY - iconSize * 1.5));
            path.lineTo(centerX - iconSize, (float) (centerY - iconSize / 2.3));
            path.lineTo((float) (centerX - iconSize * 1.6), centerY - iconSize);
            path.close();
            canvas.drawPath(path, mPaint);
        }

        // Draws a white filled disc with a closed green stroked four-point path shaped like a
        // check mark.
        if (type == 2) {
            mPaint.setAntiAlias(true);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, mPaint);

            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFF00cc00);
            mPaint.setStrokeWidth(strokeWidth);
            // All offsets are fractions of buttonSize. With 84, the points are (cx-14, cy),
            // (cx-3.96, cy+10.91), (cx+21, cy-9.88) and (cx-3.96, cy+8.94).
            path.moveTo(centerX - buttonSize / 6.0f, centerY);
            path.lineTo(centerX - buttonSize / 21.2f, centerY + buttonSize / 7.7f);
            path.lineTo(centerX + buttonSize / 4.0f, centerY - buttonSize / 8.5f);
            path.lineTo(centerX - buttonSize / 21.2f, centerY + buttonSize / 9.4f);
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

}
