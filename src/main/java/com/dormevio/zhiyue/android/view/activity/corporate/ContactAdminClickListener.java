/*
 * Click handler that only shows a toast telling the user that certified merchants must ask an
 * administrator to change these details; nothing is edited.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击修改联系认证商家管理员
 */
@NBSInstrumented
class ContactAdminClickListener implements View.OnClickListener {

    final CorporateHomeEditActivity activity;

    ContactAdminClickListener(CorporateHomeEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Instrumentation enter and exit wrap the toast so the monitoring agent records this
        // click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ToastUtils.showToast(activity.getActivity(), "认证商家请联系管理员修改");
        NBSActionInstrumentation.onClickEventExit();
    }
}
