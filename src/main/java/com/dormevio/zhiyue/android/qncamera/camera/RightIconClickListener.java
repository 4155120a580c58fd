/*
 * Passes a tap on the right icon to the layout's rightClickListener, looked up at click time; when
 * no listener is set the tap is ignored.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.view.View;

/**
 * The right icon beside the capture button.
 */
class RightIconClickListener implements View.OnClickListener {
    final CaptureLayout layout;

    RightIconClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.rightClickListener != null) {
            layout.rightClickListener.onClick();
        }
    }
}
