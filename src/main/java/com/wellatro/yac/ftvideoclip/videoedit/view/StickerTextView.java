/*
 * A text sticker view that moves itself with the finger and reports taps to an
 * OnStickerOperateListener. The padding set through setFramePadding is also the view's own
 * padding, and it sizes the delete box, a square twice that padding wide at the top-left. The
 * frame stroke is inset by half its width so that it stays inside the view. A drag begins only
 * after the finger travels more than 5 px, and a gesture that moved reports nothing.
 */
package com.wellatro.yac.ftvideoclip.videoedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.qiniu.pili.droid.shortvideo.PLTextView;
import com.wellatro.yac.ftvideoclip.videoedit.listener.OnStickerOperateListener;

/**
 * A text sticker on the video. It can be dragged; while editable it shows a frame, with a delete
 * box at its top-left corner when showEdit(true).
 */
public class StickerTextView extends PLTextView {

    private final Paint framePaint = new Paint();
    private boolean editable;
    private boolean showEdit;
    private int framePadding;
    private OnStickerOperateListener listener;
    /**
     * The last raw screen position. Raw coordinates are used because the view moves during the
     * drag, which would shift view-local ones.
     */
    private float downX;
    private float downY;
    private boolean moved;

    public StickerTextView(Context context) {
        super(context);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    public void showEdit(boolean showEdit) {
        this.showEdit = showEdit;
        invalidate();
    }

    public void setFramePadding(int padding) {
        framePadding = padding;
        setPadding(padding, padding, padding, padding);
    }

    public void setFrameWidth(int width) {
        framePaint.setStrokeWidth(width);
    }

    public void setOnStickerOperateListener(OnStickerOperateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editable) {
            // Insetting by half the stroke keeps the whole line inside the view bounds instead of
            // clipping its outer half.
            float half = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, framePaint);
            if (showEdit) {
                canvas.drawRect(0, 0, framePadding * 2, framePadding * 2, framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Once the finger passes 5 px on either axis, the drag stays on for the rest of
                // the gesture. Each move then shifts the view by the step since the last event: a
                // finger going from 100 to 108 moves it 8 px.
                if (moved || Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                    moved = true;
                    setX(getX() + dx);
                    setY(getY() + dy);
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is an up with no drag; with no listener set, taps are ignored.
                if (!moved && listener != null) {
                    // A tap on the delete box of an editable sticker deletes it; any other tap
                    // selects it.
                    if (editable && showEdit && event.getX() < framePadding * 2 && event.getY() < framePadding * 2) {
                        listener.onDeleteClicked(this);
                    } else {
                        listener.onStickerSelected(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
