/*
 * Click handler for adding a service: it sends a missing or anonymous user to VipLoginActivity and
 * any other user to ServiceProductEditActivity, reaching the activity through the handler's parent
 * fragment.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceAddClickListener implements View.OnClickListener {
    final LoadResultHandler owner;

    ServiceAddClickListener(LoadResultHandler handler) {
        owner = handler;
    }

    @Override

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The null check comes first so isAnonymous is only called on an existing user; the editor
        // is opened with two empty strings.
        if (ZhiyueApplication.getInstance().getZhiyueModel().getUser() == null || ZhiyueApplication.getInstance().getZhiyueModel().getUser().isAnonymous())
            VipLoginActivity.start(owner.parent.fragment.getActivity());
        else
            ServiceProductEditActivity.start(owner.parent.fragment.getActivity(), "", "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
