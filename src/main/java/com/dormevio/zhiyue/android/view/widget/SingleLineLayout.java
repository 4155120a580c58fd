/*
 * Fills a horizontal LinearLayout with one bordered text chip per tag, then, after each layout
 * pass, hides every chip whose right edge runs past the row's inner width, so only chips that fit
 * whole are seen.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;

import java.util.List;

/**
 * A row of tag labels; the tags that do not fit in the row's width are left out.
 */
public class SingleLineLayout extends LinearLayout {

    public SingleLineLayout(Context context) {
        this(context, null);
    }

    public SingleLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<JiaoYouTagsBean> tags) {
        // Old chips go first, so a null list leaves an empty row.
        removeAllViews();
        if (tags == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (JiaoYouTagsBean tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.getName());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setSingleLine();
            tv.setPadding((int) (6 * density), (int) (2 * density), (int) (6 * density), (int) (2 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(2 * density);
            // The border width is 1 pixel, not scaled by density like the other sizes.
            bg.setStroke(1, Color.parseColor("#CCCCCC"));
            tv.setBackground(bg);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = (int) (6 * density);
            addView(tv, lp);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Right padding is taken off the width: a 300 px row with 10 px right padding hides a chip
        // ending at 295.
        int width = r - l - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds only because setData adds nothing but TextViews.
            TextView child = (TextView) getChildAt(i);
            // INVISIBLE rather than GONE keeps every chip's place, so the edges checked here stay
            // as laid out.
            child.setVisibility(child.getRight() > width ? INVISIBLE : VISIBLE);
        }
    }
}
