package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

/**
 * Reapplies the same fixed flags on every visibility change, so bars the user reveals are hidden
 * again.
 */
class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final CallDialog dialog;

    SystemUiListener(CallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // 保持状态栏和导航栏隐藏（沉浸式）
        this.dialog.getDialog().getWindow().getDecorView().setSystemUiVisibility(2822);
    }
}
