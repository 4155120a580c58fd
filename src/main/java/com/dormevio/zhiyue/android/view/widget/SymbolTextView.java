/*
 * Replaces the framework ellipsis with "..." followed by the text's last character. It does this
 * in onMeasure, when the last laid-out line is already ellipsized, by trimming the text until the
 * result fits.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 此TextView在文本被省略时以"..."加原文末尾字符结尾
 */
public class SymbolTextView extends TextView {

	/**
	 * 构造函数
	 * @param context
	 */
	public SymbolTextView(Context context) {
		super(context);
	}
	
	public SymbolTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SymbolTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getLineCount() == 0) {
			return;
		}
		
		if (getLayout() == null) {
			return;
		}
		
		// getEllipsisCount is zero when the last line fits, so only truncated text is rewritten.
		if (getLayout().getEllipsisCount(getLineCount() - 1) == 0) {
			return;
		}
		
		String text = getText().toString();
		String last = text.substring(text.length() - 1, text.length());
		// The width available to the whole text is treated as the measured width times the line
		// count. For example, 300 px and 2 lines allow 600 px.
		int maxWidth = getMeasuredWidth() * getLineCount();
		
		String symbol = "...";
		// The loop drops one trailing character per pass and stops at one character left, so it
		// ends even if nothing fits.
		while (getPaint().measureText(text + symbol + last) > maxWidth && text.length() > 1) {
			text = text.substring(0, text.length() - 1);
		}
		// The final text drops one more character from the trimmed text before the symbol and last
		// character are appended.
		setText(text.substring(0, text.length() - 1) + symbol + last);
	}	
}
