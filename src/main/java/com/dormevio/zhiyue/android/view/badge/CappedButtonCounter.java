package com.dormevio.zhiyue.android.view.badge;

import android.view.View;
import android.widget.Button;

/**
 * Shows the count as the button's text, "max+" above max, and hides the button at 0.
 */
public class CappedButtonCounter implements BadgeManager.Counter {
    private final Button button;
    private final int max;

    public CappedButtonCounter(Button button, int max) {
        this.button = button;
        this.max = max;
    }

    @Override
    public void showCount(int type, int count) {
        if (count <= 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(type == 0 ? (count > max ? max + "+" : String.valueOf(count)) : "");
    }

    @Override
    public Object getView() {
        return button;
    }
}
