package com.dormevio.zhiyue.android.view.activity.vip;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * While the keyboard is up the avatar shrinks to minAvatarWidth so the nickname stays in sight.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final VipCodeLoginRegestUserInfoActivity activity;
    final View decorView;
    final int minAvatarWidth;

    GlobalLayoutListener(VipCodeLoginRegestUserInfoActivity activity, View decorView, int minAvatarWidth) {
        this.activity = activity;
        this.decorView = decorView;
        this.minAvatarWidth = minAvatarWidth;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int height = decorView.getRootView().getHeight();
        // More than a quarter of the window covered means the keyboard is shown.
        boolean shown = height - visible.bottom > height / 4;
        if (shown == activity.keyboardShown) {
            return;
        }
        activity.keyboardShown = shown;
        ViewGroup.LayoutParams params = activity.avatarLayout.getLayoutParams();
        params.height = shown ? minAvatarWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
        activity.avatarLayout.setLayoutParams(params);
    }
}
