package com.dormevio.zhiyue.android.view.widget;

import android.view.Choreographer;

/**
 * Runs an animation step at the next display frame.
 */
class FrameScheduler {

    static void schedule(final Runnable step) {
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                step.run();
            }
        });
    }
}
