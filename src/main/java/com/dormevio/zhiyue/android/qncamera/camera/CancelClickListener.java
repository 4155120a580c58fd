package com.dormevio.zhiyue.android.qncamera.camera;

import android.view.View;

/**
 * The cancel button after a capture: the result listener hears it and the layout goes back to capturing.
 */
class CancelClickListener implements View.OnClickListener {
    final CaptureLayout layout;

    CancelClickListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.typeListener != null) {
            layout.typeListener.cancel();
        }
        layout.resetLayout();
    }
}
