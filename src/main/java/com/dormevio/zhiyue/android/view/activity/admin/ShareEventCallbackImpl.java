package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.video.ShareEventBinder;

/**
 * Moves the carpool helper tip with the keyboard: while the keyboard is up the floating tip shows
 * above it, otherwise the fixed one.
 */
class ShareEventCallbackImpl implements ShareEventBinder.ShareEventCallback {
    final PostArticleActivity activity;
    final View floatingView;
    final View fixedView;

    ShareEventCallbackImpl(PostArticleActivity activity, View floatingView, View fixedView) {
        this.activity = activity;
        this.floatingView = floatingView;
        this.fixedView = fixedView;
    }

    @Override
    public void onShareStart(int keyboardHeight) {
        fixedView.setVisibility(View.GONE);
        floatingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShareEnd(int keyboardHeight) {
        floatingView.setVisibility(View.GONE);
        fixedView.setVisibility(View.VISIBLE);
    }
}
