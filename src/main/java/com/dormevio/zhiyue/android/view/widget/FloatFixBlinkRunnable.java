package com.dormevio.zhiyue.android.view.widget;

/**
 * Makes the red dot of a FloatFixView pulse: while the view's thread is running, the dot's alpha steps down and
 * back up every 100 ms, one full pulse a second.
 */
class FloatFixBlinkRunnable implements Runnable {
    final FloatFixView view;

    FloatFixBlinkRunnable(FloatFixView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.running) {
            view.tick = (view.tick + 1) % 10;
            int step = view.tick < 5 ? view.tick : 10 - view.tick;
            view.alpha = 1.0f - step * 0.2f;
            view.postInvalidate();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
