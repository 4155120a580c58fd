// Stand-in for LoopView (weigan): a looping wheel of text items; the middle row is selected and reported when the wheel stops.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private List<String> items = new ArrayList<>();
    private int selected;
    /** Pixels the rows are moved from the rest position of the selected row. */
    private int offset;
    private final int itemHeight;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private OnItemSelectedListener listener;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int lastScrollerY;
    private boolean moving;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.GRAY);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = (int) (textSize * 2.4f);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moving = true;
                move((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                moving = true;
                lastScrollerY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items != null ? items : new ArrayList<String>();
        if (selected >= this.items.size()) {
            selected = 0;
        }
        offset = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        selected = items.isEmpty() ? Math.max(0, position) : Math.floorMod(position, items.size());
        offset = 0;
        invalidate();
    }

    /** The row shown selected at first. */
    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The selected item's text; empty with no items. */
    public String getSelectedItemText() {
        return items.isEmpty() ? "" : items.get(selected);
    }

    /** Moves the rows by delta pixels (down is positive); the items loop round. */
    private void move(int delta) {
        if (items.isEmpty()) {
            return;
        }
        offset += delta;
        int steps = offset / itemHeight;
        offset -= steps * itemHeight;
        selected = Math.floorMod(selected - steps, items.size());
        invalidate();
    }

    /** Brings the nearest row to the middle, then reports it. */
    private void settle() {
        int delta;
        if (offset > itemHeight / 2) {
            delta = itemHeight - offset;
        } else if (offset < -itemHeight / 2) {
            delta = -itemHeight - offset;
        } else {
            delta = -offset;
        }
        if (delta != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, delta, 200);
            postInvalidateOnAnimation();
            return;
        }
        moving = false;
        if (listener != null && !items.isEmpty()) {
            listener.onItemSelected(selected, items.get(selected));
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            move(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished() && moving) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int center = getHeight() / 2;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int half = VISIBLE_ITEMS / 2 + 1;
        // Rows are drawn flat at a fixed spacing here, with only the middle row in the centre
        // colour; the real LoopView curves them round a wheel and shrinks the outer rows.
        for (int i = -half; i <= half; i++) {
            String text = items.get(Math.floorMod(selected + i, items.size()));
            float rowCenter = center + i * itemHeight + offset;
            Paint paint = Math.abs(rowCenter - center) < itemHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, getWidth() / 2f, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
