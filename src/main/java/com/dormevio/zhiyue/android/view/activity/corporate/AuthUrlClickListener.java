/*
 * Click handler that opens the signed-in user's merchant authentication link in a full-screen web
 * view, started from the edit activity.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.FullscreenWebviewActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击认证商家资质审核链接
 */
@NBSInstrumented
class AuthUrlClickListener implements View.OnClickListener {

    final CorporateHomeEditActivity activity;

    AuthUrlClickListener(CorporateHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit instrumentation calls bracket the click body so the monitoring agent
        // can record it; exit has to run after the work.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FullscreenWebviewActivity.start(activity.getActivity(), activity.zhiyueModel.getUser().getAdminUrls().getAuthUrl());
        NBSActionInstrumentation.onClickEventExit();
    }
}
