/*
 * Copies each animated value into the button's innerRadius and redraws. startRadiusAnimation pairs
 * it with OuterRadiusUpdater so both circles resize together.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.ValueAnimator;

class InnerRadiusUpdater implements ValueAnimator.AnimatorUpdateListener {
    final CaptureButton button;

    InnerRadiusUpdater(CaptureButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        button.innerRadius = (float) valueAnimator.getAnimatedValue();
        button.invalidate();
    }
}
