/*
 * Draws a round skip button as a custom View: a filled circle, an optional outer ring, centered
 * text, and a border arc traced along a circular path. init computes all geometry once from the
 * radius, widths and gap: the center, the text position, the path and its length. Those values
 * must therefore be set before init runs, and the setters only change color, text and progress.
 * The visible arc length mStopPos comes either from startAnimation, which shrinks it from the full
 * circumference, or from setProgress, which sets it as a percentage. onDraw cuts that segment from
 * the path on every frame.
 */
package com.wellatro.adsdk.admodule.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wellatro.adsdk.R;

public class AdSkipButton extends View {

    /**
     * The ad_rotate_direction attribute indexes this array: 0 is clockwise and 1 is
     * counter-clockwise. Any other value makes the constructor throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Path.Direction DIRECTION[] = {
            Path.Direction.CW,
            Path.Direction.CCW
    };

    /**
     * 开屏跳过按钮边框颜色
     */
    private int mBorderColor = 0xFFFF0000;

    /**
     * 开屏跳过按钮边框宽度
     */
    private int mBorderWidth = 10;

    /**
     * 开屏跳过按钮边框画笔
     */
    private Paint mBorderPaint;

    /**
     * 开屏跳过按钮绘制区域背景色
     */
    private Paint mButtonPaint;

    /**
     * 开屏跳过按钮绘制区域背景色
     */
    private int mButtonBgColor = 0xFF808080;

    /**
     * 开屏跳过按钮绘制区域边框，用于突出显示开屏跳过按钮绘制在不同底色界面时最外层区域
     */
    private Paint mStrokePaint = null;

    /**
     * 开屏跳过按钮绘制区域边框颜色
     */
    private int mStrokeColor = 0;

    /**
     * 开屏跳过按钮绘制区域边框宽度
     */
    private int mStrokeWidth = 0;

    /**
     * 开屏跳过按钮绘制区域边框和开屏跳过按钮之间的间隔
     */
    private int mStrokeGap = 0;

    /**
     * 开屏跳过按钮的字体画笔
     */
    private Paint mTextPaint;

    //文字绘制起始x position
    private int mTextStartX = 0;
    //文字绘制起始y position
    private int mTextStartY = 0;

    /**
     * 开屏跳过按钮字体颜色
     */
    private int mButtonTextColor = 0xFFFFFFFF;

    /**
     * 开屏跳过按钮字体大小
     */
    private int mButtonTextSize = 10;

    /**
     * 开屏跳过按钮半径
     */
    private int mButtonRadius = 50;

    /**
     * 开屏跳过按钮内容
     */
    private String mButtonText = "";

    /**
     * 开屏跳过按钮中心点X，Y值
     */
    private int mCenter;

    /**
     * 绘制过程routePath
     */
    private Path mPath;

    /**
     * 绘制目标Path
     */
    private Path mDstPath;

    /**
     * PathMeasure获取PathMeasure实例
     */
    private PathMeasure mPathMeasure;

    /**
     * 路径长度
     */
    float mLength;

    /**
     * 终点位置
     */
    float mStopPos;

    /**
     * Each startAnimation call replaces this, so only the latest animator is referenced.
     */
    private ValueAnimator mAnimator;

    //边框绘制方向
    private Path.Direction mRotateDirection;

    /**
     * Uses the default values and the counter-clockwise direction, then creates the paints and
     * paths.
     */
    public AdSkipButton(Context context) {
        super(context);
        mRotateDirection = DIRECTION[1];
        init();
    }

    public AdSkipButton(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public AdSkipButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdSkipButton);

        //边框默认红色
        mBorderColor = typedArray.getColor(R.styleable.AdSkipButton_ad_border_color, 0xFFFF0000);
        //边框宽度默认10
        mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_border_width, 10);

        //默认灰色背景
        mButtonBgColor = typedArray.getColor(R.styleable.AdSkipButton_ad_button_bg, 0xFF808080);
        //默认白色字体
        mButtonTextColor = typedArray.getColor(R.styleable.AdSkipButton_ad_text_color, 0xFFFFFFFF);

        //默认字体大小10
        mButtonTextSize = typedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_text_size, 10);
        //默认半径50
        mButtonRadius = typedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_button_radius, 50);
        // getString returns null when the attribute is absent. The text code treats null like
        // empty through TextUtils.isEmpty, so no text is drawn.
        mButtonText = typedArray.getString(R.styleable.AdSkipButton_ad_text);

        //边框外部突出区域颜色
        mStrokeColor = typedArray.getColor(R.styleable.AdSkipButton_ad_stroke_color, 0x0);
        //边框外部突出区域宽度
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.AdSkipButton_ad_stroke_width, 0);
        //边框外部突出区域与中心绘制区域间隔
        mStrokeGap = typedArray.getDimensionPixelOffset(R.styleable.AdSkipButton_ad_stroke_gap, 0);

        // The default 1 selects counter-clockwise, the same direction the single-argument
        // constructor uses.
        int rotate = typedArray.getInt(R.styleable.AdSkipButton_ad_rotate_direction, 1);
        mRotateDirection =  DIRECTION[rotate];
        typedArray.recycle();

        // init runs after recycle because it reads only the values already copied into fields.
        init();
    }

    private void init(){
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mButtonTextColor);
        mTextPaint.setTextSize(mButtonTextSize);

        // The view draws in a square of side 2*mCenter measured from its top-left corner, and the
        // outer ring width is added so the ring fits. Example: radius 50 and ring width 0 put the
        // center at (50,50).
        mCenter = mButtonRadius + mStrokeWidth;
        // This must follow setTextSize because the text metrics depend on the paint's size.
        calculateTextStartXAndY();

        mBorderPaint = new Paint();
        //设置画笔的样式为装饰画无填充
        mBorderPaint.setStyle(Paint.Style.STROKE);
        //抗锯齿
        mBorderPaint.setAntiAlias(true);
        //画笔颜色为边框颜色
        mBorderPaint.setColor(mBorderColor);
        //画笔宽度为边框宽度
        mBorderPaint.setStrokeWidth(mBorderWidth);

        mButtonPaint = new Paint();
        //遮罩填充的内容
        mButtonPaint.setStyle(Paint.Style.FILL);
        //抗锯齿
        mButtonPaint.setAntiAlias(true);
        //遮罩的颜色为背景色
        mButtonPaint.setColor(mButtonBgColor);

        //有边框，且颜色定义，设置边框
        if (mStrokeWidth != 0 && mStrokeColor != 0) {
            // When an outer ring is drawn, the gap is fixed at 6 pixels and any ad_stroke_gap
            // value is replaced. Without a ring, the XML gap is kept.
            mStrokeGap = 6;
            mStrokePaint = new Paint();
            //只有边框，无填充内容
            mStrokePaint.setStyle(Paint.Style.STROKE);
            //抗锯齿
            mStrokePaint.setAntiAlias(true);
            //边框的宽度
            mStrokePaint.setStrokeWidth(mStrokeWidth);
            //边框的颜色
            mStrokePaint.setColor(mStrokeColor);
        }

        mPath = new Path();
        // This is the radius of the border path. The border stroke is centered on the path, so
        // half its width is subtracted, followed by the outer ring width and the gap. Defaults: 50
        // - 5 - 0 - 0 = 45, a circumference of about 282.7.
        float d = mButtonRadius - (mBorderWidth >> 1) - mStrokeWidth - mStrokeGap;
        mPath.addCircle(mCenter, mCenter, d, mRotateDirection);
        // forceClosed true measures the whole closed circle, so mLength is the full circumference.
        mPathMeasure = new PathMeasure(mPath, true);
        mLength = mPathMeasure.getLength();
        mDstPath = new Path();
    }

    /**
     * 开始动画
     */
    public void startAnimation(long duration){
        mAnimator = ValueAnimator.ofFloat(1f);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                // The border shown is the part not yet elapsed. Example: mLength 282.7 and f 0.25
                // give mStopPos of about 212, so three quarters of the border remain visible.
                mStopPos = mLength * (1 - f);
                invalidate();
            }
        });
        mAnimator.start();
    }

    //计算文字绘制开始点
    private void calculateTextStartXAndY(){
        // Halving the width with >>1 centers the text horizontally. Example: center 50 and width
        // 30 give x 35.
        mTextStartX = mCenter - (calculateTextWidth() >> 1);
        // ascent is negative and descent positive, so half their sum is the offset from the
        // baseline to the glyphs' vertical middle. Subtracting it places that middle on the
        // center. Example: ascent -9 and descent 3 give -3, so the baseline y is 53.
        mTextStartY = mCenter - ((int)(mTextPaint.descent()+mTextPaint.ascent()) >> 1);
    }

    private int calculateTextWidth() {
        if(TextUtils.isEmpty(mButtonText)){
            return 0;
        }
        // The per-character widths are summed and truncated to int; empty or null text has width
        // 0.
        float[] widths = new float[mButtonText.length()];
        mTextPaint.getTextWidths(mButtonText, widths);
        float count = 0;
        for(float w:widths){
            count += w;
        }
        return (int) count;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background fills the full radius. The optional ring is stroked on the same circle,
        // so half its width lies outside the radius but still inside the 2*mCenter square.
        canvas.drawCircle(mCenter, mCenter, mButtonRadius, mButtonPaint);
        //边框为空则不绘制
        if(mStrokePaint != null){
            canvas.drawCircle(mCenter, mCenter, mButtonRadius, mStrokePaint);
        }

        if(!TextUtils.isEmpty(mButtonText)){
            canvas.drawText(mButtonText,mTextStartX, mTextStartY, mTextPaint);
        }

        // The path is reset because getSegment appends to the destination path, which would
        // otherwise keep the previous frame's segment.
        mDstPath.reset();
        mDstPath.lineTo(0,0);

        // Draws from distance 0 to mStopPos along the path, in mRotateDirection. mStopPos is 0
        // until startAnimation or setProgress runs, so no border shows before then.
        mPathMeasure.getSegment(0, mStopPos, mDstPath, true);
        canvas.drawPath(mDstPath, mBorderPaint);
    }


    public void setBorderColor(int borderColor) {
        this.mBorderColor = borderColor;
        // init has already built the paint, so updating it is enough for the next draw.
        mBorderPaint.setColor(mBorderColor);
        invalidate();
    }

    public void setProgress(int percentage){
        // Example: 40 gives the text "40%" and mStopPos 0.4 * mLength. The text position is
        // recalculated because the text width changes.
        mButtonText = String.valueOf(percentage) + "%";
        calculateTextStartXAndY();
        mStopPos = mLength * percentage / 100f;
        invalidate();
    }
}
