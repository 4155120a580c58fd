/*
 * Passes a tap on the left icon to the layout's leftClickListener, looked up at click time; when
 * no listener is set the tap is ignored.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.view.View;

/**
 * The left icon beside the capture button.
 */
class LeftIconClickListener implements View.OnClickListener {
    final CaptureLayout layout;

    LeftIconClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.leftClickListener != null) {
            layout.leftClickListener.onClick();
        }
    }
}
