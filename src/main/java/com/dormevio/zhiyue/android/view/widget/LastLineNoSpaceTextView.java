/*
 * Trims the empty space below the last line of text from the view's measured height. onMeasure
 * lets the normal TextView measurement run first. It then subtracts whatever getLastLineSpace()
 * reports.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class LastLineNoSpaceTextView extends AppCompatTextView {
    public LastLineNoSpaceTextView(Context context) {
        this(context, null);
    }

    public LastLineNoSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastLineNoSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Rect bounds = new Rect();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is unchanged; only the height shrinks, and by zero whenever getLastLineSpace()
        // bails out.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getLastLineSpace());
    }

    /**
     * Gap between the last line's bottom bound and its baseline plus font descent. For example,
     * bottom 120, baseline 100 and descent 8 give 12. It returns 0 when there are no lines, when
     * the measured height differs from the layout's height, or on any exception, such as a layout
     * that does not exist yet.
     */
    public int getLastLineSpace() {
        try {
            int lineCount = getLineCount();

            int lineEnd = lineCount - 1;
            if (lineEnd < 0)
                return 0;

            Layout layout = getLayout();
            int baseLine = getLineBounds(lineEnd, bounds);
            if (getMeasuredHeight() != layout.getHeight()) {
                return 0;
            }
            return bounds.bottom - (baseLine + layout.getPaint().getFontMetricsInt().descent);
        } catch (Throwable e) {
            Log.e("LastLineNoSpaceTextView", "getLastLineSpace error ", e);
        }
        return 0;
    }

}
