/*
 * Closes the settings screen when the header finish view is tapped, recording instrumentation
 * events around the finish call. The activity's onDestroy then passes destruction on to its
 * presenter.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SettingCloseListener implements View.OnClickListener {
    final JiaoYouSettingActivity activity;

    SettingCloseListener(JiaoYouSettingActivity jiaoYouSettingActivity) {
        this.activity = jiaoYouSettingActivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
