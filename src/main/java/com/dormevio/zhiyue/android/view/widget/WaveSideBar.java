/*
 * Draws a vertical column of index items and turns touches on it into a selected index. onMeasure
 * takes the item height from the paint's font metrics and sets the touch rectangle. onTouchEvent
 * maps the finger's Y to an index through getIndexByY and reports it to the listener, either on
 * every down and move or only on release. onDraw uses getWaveScale to enlarge, fade and push
 * inward the items near the finger. mPaint is shared by measuring and drawing, so onDraw restores
 * its size and alpha before it returns.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.R;

import java.util.Arrays;

/**
 * 字母索引侧边栏：触摸时计算选中的索引字母，并根据与触摸位置的距离放大、偏移附近的字母
 */

public class WaveSideBar extends View {

    /**
     * Receives the selected item's string, taken from the current index items, which are A to Z
     * unless setIndexItems replaced them.
     */
    public interface OnSelectIndexItemListener {
        void onIndexItemSelected(String index);
    }

    private DisplayMetrics mDisplayMetrics;

    /**
     * Values for the sidebar_position attribute and setPosition; onMeasure and onDraw treat any
     * value other than POSITION_LEFT as the right side.
     */
    private static final int POSITION_RIGHT = 0;
    private static final int POSITION_LEFT = 1;

    /**
     * Values for the sidebar_text_alignment attribute and setTextAlign, mapped to Paint.Align;
     * they also choose which point of the widest-item column letterX is measured from.
     */
    private static final int TEXT_ALIGN_CENTER = 0;
    private static final int TEXT_ALIGN_LEFT = 1;
    private static final int TEXT_ALIGN_RIGHT = 2;

    //默认的A-Z索引字母
    private static final String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    //最关键的是touchY（触摸位置的Y），通过touchY计算选中的item
    private float touchY = -1;
    //当前选中的index索引
    private int mCurrentIndex = -1;
    //每个letterIndex的height
    private float itemHeight;
    //字符总高度
    private float totalHeight;
    //触摸区域
    private RectF touchRect = new RectF();
    //是否触摸状态
    private boolean touching = false;

    /**
     * When true, the listener is called once, on ACTION_UP or ACTION_CANCEL; when false, it is
     * called on an ACTION_DOWN inside the touch rectangle and on every move after it.
     */
    private boolean lazyRespond;

    private OnSelectIndexItemListener listener;

    /**
     * Baseline Y of the first item; item i is drawn at baseY + i * itemHeight.
     */
    private float baseY;

    private int position;
    private int textAlign;

    //最大的偏移量
    private float maxOffset;
    /**
     * Items that are drawn and reported; defaults to the shared LETTERS array and is replaced by a
     * copy in setIndexItems.
     */
    private String[] indexItems;

    /**
     * Width of the widest item as measured with mPaint; it sets the width of the touch rectangle
     * and of the item column in onDraw.
     */
    private float maxTextWidth;
    private Paint mPaint;

    private int textColor;
    private float textSize;


    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must be assigned before the attribute reads below, because spToPx and dipToPx use it to
        // compute the default text size and offset.
        mDisplayMetrics = context.getResources().getDisplayMetrics();

        // Unset attributes fall back to grey 14sp text, an 80dp maximum offset, the right side and
        // centered alignment.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar);
        lazyRespond = typedArray.getBoolean(R.styleable.WaveSideBar_sidebar_lazy_respond, false);
        textColor = typedArray.getColor(R.styleable.WaveSideBar_sidebar_text_color, Color.GRAY);
        textSize = typedArray.getDimension(R.styleable.WaveSideBar_sidebar_text_size, spToPx(14));
        maxOffset = typedArray.getDimension(R.styleable.WaveSideBar_sidebar_max_offset, dipToPx(80));
        position = typedArray.getInt(R.styleable.WaveSideBar_sidebar_position, POSITION_RIGHT);
        textAlign = typedArray.getInt(R.styleable.WaveSideBar_sidebar_text_alignment, TEXT_ALIGN_CENTER);
        typedArray.recycle();

        indexItems = LETTERS;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        switch (textAlign) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float left, right, top, bottom;

        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Each item slot is the full font height from top to bottom, so items sit edge to edge
        // with no extra spacing; for example, 26 items at 20px each give a totalHeight of 520px.
        itemHeight = (fontMetrics.bottom - fontMetrics.top);
        //指定的字符总高度
        totalHeight = (float) indexItems.length * itemHeight;

        for (String indexItem : indexItems) {
            //获取最大的字符宽度
            maxTextWidth = Math.max(maxTextWidth, mPaint.measureText(indexItem));
        }

        //这里是个整体，所以maxTextWidth是所有字符的最大宽度
        if (position != POSITION_LEFT) {
            // On the right, the rectangle spans from the widest item plus right padding to the
            // view's right edge; on the left, it spans from 0 to the widest item plus left
            // padding.
            left = width - maxTextWidth - getPaddingRight();
        } else {
            left = 0;
        }
        if (position != POSITION_LEFT) {
            right = width;
        } else {
            right = left + maxTextWidth + getPaddingLeft();
        }
        // The rectangle starts one item height below the top, matching getIndexByY, which
        // subtracts one itemHeight from the touch Y.
        top = itemHeight;
        bottom = top + totalHeight;//所有字符高度

        //触摸区域
        touchRect.set(left, top, right, bottom);

        //文字区域baseY
        baseY = height / 2 - indexItems.length * itemHeight / 2
                + (itemHeight / 2 - (fontMetrics.descent - fontMetrics.ascent) / 2)
                - fontMetrics.ascent;
        baseY = itemHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int i = 0;
        for (String letter : indexItems) {
            // With baseY equal to itemHeight, item 0's baseline is at itemHeight and item 2's
            // baseline is at 3 * itemHeight.
            float letterY = baseY + i * itemHeight;
            float waveFactor = getWaveScale(i);

            //跟touchY距离越近，alpha越小，实现缩放过程中颜色的线性渐变
            int alpha = i == mCurrentIndex ? 255 : (int) (255 * (1 - waveFactor));
            // The item under the finger stays fully opaque while the others fade with the wave;
            // for example, waveFactor 0.75 gives alpha 63. With no touch, waveFactor is 0, so
            // every item is drawn opaque at textSize.
            mPaint.setAlpha(alpha);
            //跟touchY距离越近，textSize越大，实现缩放效果
            mPaint.setTextSize(textSize + textSize * waveFactor);

            //根据左右对齐的方式确定，横坐标
            float letterX = 0f;
            // The wave offset moves items away from their edge toward the middle of the view: it
            // is added on the left side and subtracted on the right, reaching maxOffset when
            // waveFactor is 1.
            if (position == POSITION_LEFT) {
                switch (textAlign) {
                    case TEXT_ALIGN_CENTER:
                        letterX = getPaddingLeft() + maxTextWidth / 2 + maxOffset * waveFactor;
                        break;
                    case TEXT_ALIGN_LEFT:
                        letterX = getPaddingLeft() + maxOffset * waveFactor;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        letterX = getPaddingLeft() + maxTextWidth + maxOffset * waveFactor;
                        break;
                }
            } else {
                switch (textAlign) {
                    case TEXT_ALIGN_CENTER:
                        letterX = getWidth() - getPaddingRight() - maxTextWidth / 2 - maxOffset * waveFactor;
                        break;
                    case TEXT_ALIGN_LEFT:
                        letterX = getWidth() - getPaddingRight() - maxTextWidth - maxOffset * waveFactor;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        letterX = getWidth() - getPaddingRight() - maxOffset * waveFactor;
                        break;
                }
            }

            canvas.drawText(letter, letterX, letterY, mPaint);
            i++;
        }

        //恢复画笔
        mPaint.setAlpha(255);
        // Restoring the base size matters because onMeasure reads font metrics and text widths
        // from this same paint.
        mPaint.setTextSize(textSize);
    }


    /**
     * 计算缩放比例，与触摸位置的距离越短则值越大
     *
     * @param index 索引字母的下标
     * @return float [0,1]
     */
    private float getWaveScale(int index) {
        // -1 means no touch is in progress, so no item is scaled.
        if (mCurrentIndex == -1) {
            return 0f;
        }

        // With d as the distance from the item's center in item heights, the result is 1 - d*d/16:
        // d=0 gives 1, d=2 gives 0.75, and from d=4 onward the value is clamped to 0, so about
        // four items on each side are affected.
        float scale;

        //index中心与touchY 距离之间的比例
        scale = Math.abs(touchY - (itemHeight * index + itemHeight / 2)) / itemHeight;
        //距离值越小，值越大
        scale = 1 - scale * scale / 16;

        return Math.max(scale, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is no index to report, so the event goes to the default handling.
        if (indexItems.length == 0) {
            return super.onTouchEvent(event);
        }

        float touchY = event.getY();//触摸区域的Y坐标
        float touchX = event.getX();//触摸区域的X坐标
        // The index is recomputed for every action before the switch, and this also updates the
        // stored touchY that getWaveScale reads.
        mCurrentIndex = getIndexByY(touchY);

        switch (event.getAction()) {
            // A gesture only starts inside the touch rectangle; returning false for a down outside
            // it means the view receives no further events of that gesture, and mCurrentIndex is
            // cleared so nothing is drawn enlarged.
            case MotionEvent.ACTION_DOWN:
                //符合触摸条件区域
                if (touchRect.contains(touchX, touchY)) {
                    touching = true;

                    if (!lazyRespond && listener != null) {
                        listener.onIndexItemSelected(indexItems[mCurrentIndex]);
                    }

                    invalidate();
                    return true;

                } else {
                    mCurrentIndex = -1;
                    return false;
                }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode this reports the item under the finger at release; afterwards the
                // selection is cleared, so onDraw returns every item to normal.
                if (lazyRespond && listener != null) {
                    listener.onIndexItemSelected(indexItems[mCurrentIndex]);
                }

                mCurrentIndex = -1;
                touching = false;
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // touching is only set by a down inside the rectangle, so moves report an index
                // only after such a down; the redraw happens either way.
                if (touching) {
                    if (!lazyRespond && listener != null) {
                        listener.onIndexItemSelected(indexItems[mCurrentIndex]);
                    }
                }

                invalidate();
                return true;
        }

        return super.onTouchEvent(event);
    }

    //判断当前MotionEvent的Y坐标，是哪个letterIndex对应的下标
    //这样就可以做一个数组越界判断，因为手指触摸区域确实超过了索引字母的高度
    private int getIndexByY(float touchY) {
        //第一个字符索引占的区域
        this.touchY = touchY - itemHeight;
        // Touches above the first item, including the top item-height band, resolve to index 0,
        // while this.touchY keeps the shifted value, which may be negative.
        if (this.touchY <= 0) {
            return 0;
        }

        // For example, with itemHeight 20, a touch at Y 75 is shifted to 55 and gives index 2; a
        // touch far below the last item is clamped to the last index.
        int index = (int) (this.touchY / itemHeight);
        // 防止数组越界 下标从0开始的 keyIndex == indexItems.length是越界的
        return index >= indexItems.length ? indexItems.length - 1 : index;
    }


    private float dipToPx(int dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, mDisplayMetrics);
    }

    private float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mDisplayMetrics);
    }


    /**
     * Copies the arguments so that later changes to the caller's array do not affect the bar; the
     * layout pass then recomputes the heights and the touch rectangle for the new count.
     */
    public void setIndexItems(String... args) {
        indexItems = Arrays.copyOf(args, args.length);
        requestLayout();//调用onMeasure重新计算字符区域
    }


    public void setTextColor(int color) {
        textColor = color;
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * Accepts only POSITION_RIGHT or POSITION_LEFT; a new layout is requested because the touch
     * rectangle depends on the side.
     */
    public void setPosition(int position) {
        if (position != POSITION_RIGHT && position != POSITION_LEFT) {
            throw new IllegalArgumentException("the position must be POSITION_RIGHT or POSITION_LEFT");
        }

        this.position = position;
        requestLayout();
    }

    /**
     * Only drawing reads maxOffset, so a redraw is enough; the value is in pixels.
     */
    public void setMaxOffset(int offset) {
        maxOffset = offset;
        invalidate();
    }

    /**
     * Read on each touch event, so a change applies from the next event.
     */
    public void setLazyRespond(boolean lazyRespond) {
        this.lazyRespond = lazyRespond;
    }

    /**
     * Setting the current alignment again does nothing; an unknown value throws before any state
     * changes.
     */
    public void setTextAlign(int textAlign) {
        if (this.textAlign == textAlign) {
            return;
        }

        switch (textAlign) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                throw new IllegalArgumentException("the alignment must be TEXT_ALIGN_CENTER, TEXT_ALIGN_LEFT or TEXT_ALIGN_RIGHT");
        }

        this.textAlign = textAlign;
        invalidate();
    }

    /**
     * Text size drives itemHeight, totalHeight and the widest-item width computed in onMeasure, so
     * a new layout pass is needed as well as the redraw.
     */
    public void setTextSize(float textSize) {
        if (this.textSize == textSize) {
            return;
        }

        this.textSize = textSize;
        mPaint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }

    /**
     * Passing null stops callbacks, because every report checks for a null listener first.
     */
    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        listener = onSelectIndexItemListener;
    }
}
