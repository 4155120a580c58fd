/*
 * Draws one line of text at a start X and a row-aligned Y inside a parent container, in a randomly
 * chosen color. The constructor sizes the paint at 17dp and then runs init. init reads the visible
 * window frame, sets startX to the screen width, and picks startY through randomRowY. randomRowY
 * measures the container once and caches the measured height and row count. onDraw only paints the
 * current text at (startX, startY).
 */
package com.dormevio.zhiyue.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.DisplayUtils;

import java.util.Random;

public class BarrageView extends TextView {

    // 林檎(淡草绿)
    static final int COLOR_LIGHT_GREEN = Color.parseColor("#baf28a");
    // 天际(天蓝)
    static final int COLOR_SKY_BLUE = Color.parseColor("#6fcaff");
    // 淡柠(浅黄)
    static final int COLOR_PALE_YELLOW = Color.parseColor("#ffee79");
    // 琥珀（琥珀）
    static final int COLOR_AMBER = Color.parseColor("#f6bb37");
    // 珊瑚
    static final int COLOR_CORAL = Color.parseColor("#ff7070");
    // 橙
    static final int COLOR_ORANGE = Color.parseColor("#fe8e53");
    // 深灰
    static final int COLOR_GRAY = Color.parseColor("#555555");
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 随机一个可容纳多少行弹幕
     */
    private int rowCount;
    /**
     * 起始绘画X位置
     */
    private int startX;
    /**
     * Height of the visible window frame captured in init; windowWidth holds its width.
     */
    private int windowHeight;
    /**
     * 父容器可用高度
     */
    private int availableHeight;
    /**
     * Parent whose bounds and bottom padding define the area that randomRowY divides into rows.
     */
    RelativeLayout container;


    /**
     * 生成随机数
     */
    private Random random;
    private int windowWidth;
    /**
     * 文本字号
     */
    private int textSize;
    // 绘制文字的Y坐标
    public int startY;
    // 动画速度
    public int animationSpeed = 8;
    // 随机选用的文字颜色
    int[] colors = {COLOR_LIGHT_GREEN, COLOR_SKY_BLUE, COLOR_PALE_YELLOW, COLOR_AMBER, COLOR_CORAL, COLOR_ORANGE};

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        random = new Random();
        textSize = DisplayUtils.dp2px(getContext(), 17f);
        startY = textSize;
        init();
    }

    protected void init() {
        // 初始化画笔
        paint.setTextSize(textSize);
        // Math.random() * 5 truncates to an index from 0 to 4, so the color comes from the first
        // five entries of colors.
        int randomColor = (int) (Math.random() * 5);
        paint.setColor(colors[randomColor]);
        Rect rect = new Rect();
        // getWindowVisibleDisplayFrame fills rect with the part of the window not covered by
        // system decorations; its width and height become windowWidth and windowHeight.
        getWindowVisibleDisplayFrame(rect);
        // 初始化获得屏幕宽度
        windowWidth = rect.width();
        windowHeight = rect.height();
        // Starting X at the full screen width puts the text's left edge on the right screen edge.
        startX = DisplayUtils.getScreenWidth(getContext());
        startY = randomRowY();
        // drawText treats Y as the baseline, so a Y of 0 (row 0) would put the glyphs above the
        // view; 25.5dp, one row height, is used instead.
        if (startY == 0) {
            startY = DisplayUtils.dp2px(getContext(), 25.5f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 在startX, startY位置绘制文字,paint画笔样式
        canvas.drawText(getDisplayText(), startX, startY, paint);
    }

    /**
     * 根据父容器高度和行高,随机出Y轴起始坐标
     */
    private int randomRowY() {
        // Computed only while still 0 and then cached: container height minus a 17dp text
        // allowance minus bottom padding; e.g. 600px tall, 17dp = 34px, no padding gives 566.
        if (availableHeight == 0) {
            availableHeight = container.getBottom() - container.getTop() - DisplayUtils.dp2px(getContext(), 17f)
                    - container.getPaddingBottom();
        }
        if (rowCount == 0) {
            // A row is 25.5dp; with 566px and 51px rows this gives 11 rows, and under one row of
            // space throws a RuntimeException.
            rowCount = availableHeight / DisplayUtils.dp2px(getContext(), 25.5f);
            if (rowCount == 0) {
                throw new RuntimeException("Not enough space to show text.");
            }
        }
        // Picks a row index 0..rowCount-1 and multiplies it by availableHeight / rowCount; with
        // 566 and 11 the step is 51, so Y is one of 0, 51, ..., 510.
        return (int) (Math.random() * rowCount) * (availableHeight / rowCount);
    }

    /**
     * 获取要展示的文本
     */
    private String getDisplayText() {
        // Falls back to "" so drawText always receives a non-null string, even when no text is
        // set.
        String text = "";
        if (getText() != null && !getText().toString().isEmpty()) {
            text = getText().toString();
        }
        return text;
    }


    /**
     * Replaces the default speed of 8.
     */
    public void setAnimationSpeed(int animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

}
