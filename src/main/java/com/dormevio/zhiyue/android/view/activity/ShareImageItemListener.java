/*
 * Handles a click on one thumbnail in the share image selector. It hides the selector, shows the
 * panel again, loads the chosen image into the preview and records its id in
 * owner.selectedImageId. This undoes the view swap made by ShareImageToggleListener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareImageItemListener implements View.OnClickListener {
    final ShareImageToggleListener parent;
    final String imageId;

    ShareImageItemListener(ShareImageToggleListener shareImageToggleListener, String imageId) {
        this.parent = shareImageToggleListener;
        this.imageId = imageId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        parent.owner.imageSelector.setVisibility(View.INVISIBLE);
        parent.panel.setVisibility(View.VISIBLE);
        parent.owner.loadImage(parent.previewView, imageId);
        parent.owner.selectedImageId = imageId;
        NBSActionInstrumentation.onClickEventExit();
    }
}
