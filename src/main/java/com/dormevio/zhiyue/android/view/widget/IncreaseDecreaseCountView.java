/*
 * Lays out a minus button, the count text and a plus button in a row, with every change going
 * through setCount, which clamps at 0.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A count with a minus and a plus button beside it; the count does not go below 0.
 */
public class IncreaseDecreaseCountView extends LinearLayout {

    private final TextView countText;
    private int count;

    public IncreaseDecreaseCountView(Context context) {
        this(context, null);
    }

    public IncreaseDecreaseCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        countText = new TextView(context);
        countText.setGravity(Gravity.CENTER);
        // 12 dp in pixels; at a density of 3.0 that is 36.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        countText.setPadding(pad, 0, pad, 0);
        Button plus = new Button(context);
        plus.setText("+");
        // Both read the field at tap time: at 0, minus asks for -1 and setCount keeps 0.
        minus.setOnClickListener(v -> setCount(count - 1));
        plus.setOnClickListener(v -> setCount(count + 1));
        addView(minus);
        addView(countText);
        addView(plus);
        // Puts the first "0" into the text view, which stays empty until a setCount.
        setCount(0);
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        countText.setText(String.valueOf(this.count));
    }

    public int getCount() {
        return count;
    }
}
