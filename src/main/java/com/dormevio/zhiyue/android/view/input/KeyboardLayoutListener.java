/*
 * Detects the soft keyboard opening or closing on each global layout pass by comparing the visible
 * window frame with the root view's height. It reports only changes to the given listener and
 * stores the latest state in the controller's keyboardShown.
 */
package com.dormevio.zhiyue.android.view.input;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NativeInputViewController controller;
    final View rootView;
    final NativeInputViewController.KeyboardVisibilityListener keyboardListener;

    KeyboardLayoutListener(NativeInputViewController controller, View rootView, NativeInputViewController.KeyboardVisibilityListener keyboardListener) {
        this.controller = controller;
        this.rootView = rootView;
        this.keyboardListener = keyboardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = r.bottom - r.top;
        int rootHeight = rootView.getHeight();
        int heightDiff = rootHeight - screenHeight;
        // With a root height of 2000 and a visible height of 1400, the ratio is 0.7, which is
        // below 0.8, so the keyboard counts as open and 600 is passed as its height.
        double v = (double) screenHeight / rootHeight;
        boolean isOpening = v < 0.8;
        if (isOpening != controller.keyboardShown) {
            keyboardListener.onKeyboardVisibilityChanged(isOpening, heightDiff, screenHeight);
        }
        // The state is stored on every pass, so the next layout compares against the latest state.
        controller.keyboardShown = isOpening;
    }
}
