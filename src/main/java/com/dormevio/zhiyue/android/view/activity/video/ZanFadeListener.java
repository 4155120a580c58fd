/*
 * Fade-out end handler that hides the like icon.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the double-tap like icon once its fade-out has run.
 */
class ZanFadeListener extends AnimatorListenerAdapter {
    final VideoDetailActivity.GestureListener owner;

    ZanFadeListener(VideoDetailActivity.GestureListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The icon is reached through the gesture listener's activity.
        owner.activity.zanIcon.setVisibility(View.GONE);
    }
}
