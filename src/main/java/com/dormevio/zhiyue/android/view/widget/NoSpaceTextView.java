/*
 * Removes the font's built-in empty space above the first line and below the last line. After the
 * normal measure, it compares font metrics with the actual glyph bounds of those lines. It then
 * moves the top padding and shortens the measured height. After setText() it measures once more so
 * the new padding takes effect.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.Logger;

public class NoSpaceTextView extends TextView {
	public NoSpaceTextView(Context context) {
		super(context);
	}

	public NoSpaceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs on every measure; padding set during one pass affects the next.
		adjustLinePadding(widthMeasureSpec, heightMeasureSpec);
	}

	// setText 后置位，下次调整完内边距时再测量一次
	private boolean pendingRemeasure = false;

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		pendingRemeasure = true;
	}

	/**
	 * The top gap is metrics.top minus the glyph top; both are negative above the baseline, so top
	 * -30 and glyph top -22 give -8. The padding top becomes that value plus
	 * getTopPaddingOffset(). The bottom gap, such as bottom 9 minus glyph bottom 5, which gives 4,
	 * is cut from the height.
	 */
	private void adjustLinePadding(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			String[] lines = splitLines();
			TextPaint textPaint = getPaint();

			Rect textBounds = new Rect();
			String firstText = lines[0];
			textPaint.getTextBounds(firstText, 0, firstText.length(), textBounds);
			Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
			textPaint.getFontMetricsInt(metrics);
			int topSpace = metrics.top - textBounds.top;
			int realPaddingTop = topSpace + getTopPaddingOffset();
			setPadding(getLeftPaddingOffset(),
					realPaddingTop,
					getRightPaddingOffset(),
					getBottomPaddingOffset());
			String lastText = lines[lines.length - 1];
			textPaint.getTextBounds(lastText, 0, lastText.length(), textBounds);
			int bottomSpace = metrics.bottom - textBounds.bottom;
			setMeasuredDimension(getMeasuredWidth(),
					getMeasuredHeight() - bottomSpace);

			// The flag is cleared before measure() so the nested onMeasure call does not measure
			// again.
			if (pendingRemeasure) {
				pendingRemeasure = false;
				measure(widthMeasureSpec, heightMeasureSpec);
			}
		} catch (Throwable e) {
			Logger.errorWithThrowable("NoSpaceTextView", "removeSpace error ", e);
		}
	}

	/**
	 * One substring per layout line, each ending where the layout says, so a line keeps its
	 * trailing space or newline.
	 */
	private String[] splitLines() {
		String[] result = new String[getLineCount()];
		String currentText = getText().toString();
		int currentPos = 0;
		Layout layout = getLayout();
		for (int i = 0; i < getLineCount(); i++) {
			int lineEndPos = layout.getLineEnd(i);
			String line = currentText.substring(currentPos, lineEndPos);
			currentPos = lineEndPos;
			result[i] = line;
		}
		return result;
	}
}
