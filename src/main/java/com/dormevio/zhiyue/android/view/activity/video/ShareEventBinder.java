package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: onShareStart(height) when it comes up,
 * onShareEnd(0) when it goes. remove() stops watching.
 */
public class ShareEventBinder implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface ShareEventCallback {
        void onShareStart(int keyboardHeight);

        void onShareEnd(int keyboardHeight);
    }

    private final View rootView;
    private ShareEventCallback callback;
    private boolean keyboardShown;

    public ShareEventBinder(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCallback(ShareEventCallback callback) {
        this.callback = callback;
    }

    public void remove() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        // More than a quarter of the window covered counts as the keyboard (a nav bar is less).
        boolean shown = keyboardHeight > screenHeight / 4;
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        if (callback == null) {
            return;
        }
        if (shown) {
            callback.onShareStart(keyboardHeight);
        } else {
            callback.onShareEnd(0);
        }
    }
}
