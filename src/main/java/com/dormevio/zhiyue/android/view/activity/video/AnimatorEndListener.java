/*
 * Ends the like icon's animation on the video detail view, reaching the view through the gesture
 * listener it holds.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the double-tap like icon once its fade-out has run.
 */
class AnimatorEndListener extends AnimatorListenerAdapter {
    final VideoDetailView.GestureListener owner;

    AnimatorEndListener(VideoDetailView.GestureListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also frees the icon's layout space.
        owner.detailView.zanIcon.setVisibility(View.GONE);
    }
}
