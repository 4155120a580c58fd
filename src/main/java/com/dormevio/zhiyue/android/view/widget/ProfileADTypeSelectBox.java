package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One choice of the profile ad's style: its icon, a title and a description. Setting the selected icon marks the
 * box chosen, the unselected icon unmarks it.
 */
public class ProfileADTypeSelectBox extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descView;
    private boolean boxSelected;

    public ProfileADTypeSelectBox(Context context) {
        this(context, null);
    }

    public ProfileADTypeSelectBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        addView(iconView);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, 0, 0);
        titleView = new TextView(context);
        descView = new TextView(context);
        texts.addView(titleView);
        texts.addView(descView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setText(String title, String desc) {
        titleView.setText(title);
        descView.setText(desc);
    }

    public void setSelectedIcon(int resId) {
        iconView.setImageResource(resId);
        boxSelected = true;
        setSelected(true);
    }

    public void setUnselectedIcon(int resId) {
        iconView.setImageResource(resId);
        boxSelected = false;
        setSelected(false);
    }

    public boolean isBoxSelected() {
        return boxSelected;
    }
}
