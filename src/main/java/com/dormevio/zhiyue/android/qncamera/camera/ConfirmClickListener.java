package com.dormevio.zhiyue.android.qncamera.camera;

import android.view.View;

/**
 * The confirm button after a capture: the result listener hears it and the layout goes back to capturing.
 */
class ConfirmClickListener implements View.OnClickListener {
    final CaptureLayout layout;

    ConfirmClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.typeListener != null) {
            layout.typeListener.confirm();
        }
        layout.resetLayout();
    }
}
