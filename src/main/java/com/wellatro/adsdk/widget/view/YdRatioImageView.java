/*
 * An ImageView whose measured height is its width times a ratio. The ratio defaults to 0.5, can be
 * set by the length_width_ratio layout attribute, and can be changed at runtime.
 */
package com.wellatro.adsdk.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.adsdk.R;

/**
 * 宽高比自定义ImageView
 */
public class YdRatioImageView extends ImageView {
    private float mLengthWidthRatio = 0.5f;

    public YdRatioImageView(Context context) {
        super(context);
    }

    public YdRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YdRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The attribute is read in this constructor only; the one-argument constructor keeps the
        // 0.5 default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YdRatioImageView, defStyle, 0);
        mLengthWidthRatio = a.getFloat(R.styleable.YdRatioImageView_length_width_ratio, 0.5f);
        a.recycle();
    }

    /**
     * The height spec is ignored. Example: a width of 600 with ratio 0.5 measures 600 by 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (width * mLengthWidthRatio);

        setMeasuredDimension(width, height);
    }

    public void setLengthWidthRatio(float lengthWidthRatio) {
        // Zero is rejected because it would measure a zero height; an unchanged ratio skips the
        // extra layout pass.
        if (lengthWidthRatio==0 || lengthWidthRatio==mLengthWidthRatio) {
            return;
        }
        mLengthWidthRatio = lengthWidthRatio;
        // The height follows the ratio in onMeasure, so a new ratio needs a new measure.
        requestLayout();
        invalidate();
    }
}
