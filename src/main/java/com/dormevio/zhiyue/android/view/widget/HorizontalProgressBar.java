/*
 * A thin horizontal progress bar. Its colors and sizes come from styled attributes, with dp/sp
 * defaults. onMeasure makes the height just fit the thickest of the stroke, the bar and the text.
 * onDraw draws a single line from the left padding at the vertical center, scaled to
 * getProgress()/getMax(). contentWidth, which onSizeChanged fills in, is the width that line
 * scales against.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

public class HorizontalProgressBar extends ProgressBar {
	
	/**
	 * Progress Text Paint
	 */
	protected Paint mPaint = new Paint();

	/**
	 * Progress Text Color
	 */
	protected int progressColor = 0xfffc00d1;
	/**
	 * height of ProgressBar
	 */
	protected int barHeight = DisplayUtils.dp2px(getContext(), 2);
	
	/**
	 * FontSize
	 */
	protected int textSize = DisplayUtils.sp2px(getContext(), 10);

	protected int thumbSize = DisplayUtils.dp2px(getContext(), 10);

	/**
	 * Stroke width
	 */
	protected int strokeWidth = DisplayUtils.dp2px(getContext(), 2);
	/**
	 * Width Of DrawArea
	 */
	protected int contentWidth;
	/**
	 * whether to show text
	 */
	protected boolean visible = true;
	/**
	 * Pregress Color
	 */
	protected int drawColor = 0xfffc00d1;
	/**
	 * Unload Color
	 */
	protected int trackColor = 0xffd3d6da;

	public HorizontalProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalProgressBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setHorizontalScrollBarEnabled(true);

		// Attributes are read before the paint is configured, so the paint gets the styled text
		// size and color.
		obtainStyledAttributes(attrs);

		mPaint.setTextSize(textSize);
		mPaint.setColor(progressColor);
	}

	/**
	 * get styles
	 */
	private void obtainStyledAttributes(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.HorizontalProgressBar);

		// The numbers are indices into the HorizontalProgressBar styleable array. drawColor falls
		// back to the just-resolved progressColor, so this order matters.
		progressColor = ta.getColor(2, 0xfffc00d1);

		textSize = (int) ta.getDimension(4, textSize);

		drawColor = ta.getColor(1, progressColor);

		trackColor = ta.getColor(7, 0xffd3d6da);

		strokeWidth = (int) ta.getDimension(0, strokeWidth);

		barHeight = (int) ta.getDimension(6, barHeight);

		thumbSize = (int) ta.getDimension(3, thumbSize);

		// Any nonzero value sets visible to false; zero or an absent attribute keeps it true.
		int visible = ta.getInt(5, 0);
		if (visible != 0) {
			this.visible = false;
		}
		ta.recycle();
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		int height;
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		// Unless the height is exact, it becomes padding plus the largest of strokeWidth,
		// barHeight and |descent+ascent|. With no padding, stroke 4, bar 4, ascent -16 and descent
		// 4, that is max(4,4,12)=12.
		if (mode != MeasureSpec.EXACTLY) {
			float textHeight = (mPaint.descent() + mPaint.ascent());
			height = (int) (getPaddingTop() + getPaddingBottom()
					+ Math.max(
							Math.max(strokeWidth, barHeight),
							Math.abs(textHeight)));
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
					MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		// super.onDraw is not called, so only the line drawn here appears.
		canvas.save();
		
		canvas.translate(getPaddingLeft(), getHeight() / 2);
		
		float radio = getProgress() * 1.0f / getMax();
		
		// With contentWidth 400, progress 30 of 100 and thumbSize 20, the line ends at 120-10=110.
		// It is skipped while that value is not positive.
		float end = (int) (contentWidth * radio);
		end = end - thumbSize / 2;
		
		// draw reach bar
		if (end > 0) {
			mPaint.setColor(drawColor);
			mPaint.setStrokeWidth(strokeWidth);
			canvas.drawLine(0, 0, end, 0, mPaint);
		}

		canvas.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// contentWidth stays 0 until the first size change, and nothing is drawn before then.
		contentWidth = w - getPaddingRight() - getPaddingLeft();
	}
}
