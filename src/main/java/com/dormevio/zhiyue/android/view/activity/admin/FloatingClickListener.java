package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.carpool.CarpoolHelperActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The carpool ("pinche") helper tip, fixed or floating above the keyboard: opens the helper for
 * this clip.
 */
@NBSInstrumented
class FloatingClickListener implements View.OnClickListener {
    final PostArticleActivity activity;

    FloatingClickListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        CarpoolHelperActivity.start(activity, activity.clipId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
