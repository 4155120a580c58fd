/*
 * ScrollView that limits its height to two thirds of the screen height by swapping the parent's
 * height constraint for an AT_MOST spec on every measure.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

public class FixedHeightScrollView extends ScrollView {
    private Context mContext;

    public FixedHeightScrollView(Context context) {
        super(context);
        this.mContext = context;
    }

    public FixedHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public FixedHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    public FixedHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Needs an Activity context. With any other context the cast fails, the exception is
            // logged, and the parent's height spec is used unchanged.
            Activity a = (Activity) mContext;
            // 得到屏幕窗口的显示对象
            Display display = a.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // 最高为屏幕高度的三分之二
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((dm.heightPixels * 2) / 3, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
