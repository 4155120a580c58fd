/*
 * Whenever the CallDialog window's system UI visibility changes, for example when a swipe brings
 * the bars back, it reapplies flags that hide the status and navigation bars. The dialog therefore
 * returns to full screen while its layout stays stable.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final CallDialog dialog;

    SystemUiListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // 保持状态栏和导航栏隐藏（沉浸式）
        this.dialog.getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
