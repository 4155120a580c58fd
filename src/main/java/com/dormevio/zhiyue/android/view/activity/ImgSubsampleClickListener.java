/*
 * On click, hands the captured subsampling view to the activity's gotoImgOnClick, inside NBS
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImgSubsampleClickListener implements View.OnClickListener {
    final ImgViewerActivity.ImgItemCallbacks holder;

    final SubsamplingScaleImageView subsampleView;

    ImgSubsampleClickListener(ImgViewerActivity.ImgItemCallbacks holder,
                              SubsamplingScaleImageView subsampleView) {
        this.holder = holder;
        this.subsampleView = subsampleView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Passes the view given at construction, not the clicked v.
        holder.activity.gotoImgOnClick(subsampleView);
        NBSActionInstrumentation.onClickEventExit();
    }
}
