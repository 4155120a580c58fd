/*
 * Moves the editor's position icon horizontally on each animation frame by copying the animated
 * value into the shared layout params' left margin and reapplying them.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

class PositionIconAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final VideoEditActivity activity;
    final FrameLayout.LayoutParams params;

    PositionIconAnimatorListener(VideoEditActivity activity, FrameLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes an animator that produces Integer values; float values would throw
        // here.
        params.leftMargin = (int) animation.getAnimatedValue();
        activity.positionIcon.setLayoutParams(params);
    }
}
