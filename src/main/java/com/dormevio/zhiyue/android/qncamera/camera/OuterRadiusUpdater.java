/*
 * Writes each animated value into the button's outerRadius and invalidates it, so onDraw repaints
 * that circle at the new size during startRadiusAnimation.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.ValueAnimator;

class OuterRadiusUpdater implements ValueAnimator.AnimatorUpdateListener {
    final     CaptureButton button;

    OuterRadiusUpdater(CaptureButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        button.outerRadius = (float) valueAnimator.getAnimatedValue();
        button.invalidate();
    }
}
