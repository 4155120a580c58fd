/*
 * Reloads the current page's image by its img URL on click, wrapped in NBS instrumentation enter
 * and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImgImageClickListener implements View.OnClickListener {
    final ImgViewerActivity activity;

    ImgImageClickListener(ImgViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // currentIndex is read at click time, not when the listener was made.
        activity.loadImage(activity.imageUrls.get(activity.currentIndex).img);
        NBSActionInstrumentation.onClickEventExit();
    }
}
