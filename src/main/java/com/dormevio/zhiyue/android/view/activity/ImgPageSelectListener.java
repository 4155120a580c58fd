/*
 * On page change, runs the base listener first, then resets the progress interceptor, hides the
 * progress text, and refreshes the state of the page at currentIndex, all inside NBS
 * instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.progress.ImageLoadInterceptor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImgPageSelectListener extends ImgViewerActivity.ImgPageListener {
    final ImgViewerActivity activity;

    ImgPageSelectListener(ImgViewerActivity activity) {
        // Qualified superclass constructor call, required because ImgPageListener is an inner
        // class of ImgViewerActivity.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        super.onPageSelected(position);
        ImageLoadInterceptor.reset();
        activity.progressText.setVisibility(View.GONE);
        activity.updatePageState(activity.currentIndex,
                activity.imageUrls.get(activity.currentIndex));
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
