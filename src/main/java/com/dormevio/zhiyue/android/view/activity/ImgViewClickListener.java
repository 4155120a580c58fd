/*
 * On click, hands the captured ImageView to the activity's gotoImgOnClick, inside NBS
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImgViewClickListener implements View.OnClickListener {
    final ImgViewerActivity.ImgItemCallbacks holder;

    final ImageView imageView;

    ImgViewClickListener(ImgViewerActivity.ImgItemCallbacks holder,
                         ImageView imageView) {
        this.holder = holder;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Passes the view given at construction, not the clicked v.
        holder.activity.gotoImgOnClick(imageView);
        NBSActionInstrumentation.onClickEventExit();
    }
}
