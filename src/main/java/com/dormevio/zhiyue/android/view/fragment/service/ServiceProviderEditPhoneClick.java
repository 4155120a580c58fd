/*
 * Handles a tap on the contact-phone row. It reads the current user's phone from the application
 * model when both the model and the user exist, then opens the phone editor from the fragment with
 * request code 4. The fragment's onActivityResult handles the result.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditChangePhoneActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceProviderEditPhoneClick implements View.OnClickListener {
    final ServiceProviderEditFragment fragment;

    ServiceProviderEditPhoneClick(ServiceProviderEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ZhiyueModel zhiyueModel = (ZhiyueApplication.getInstance())
                .getZhiyueModel();
        // Stays null when there is no model or no logged-in user, and is passed on as null.
        String oldPhone = null;
        if (zhiyueModel != null && zhiyueModel.getUser() != null) {
            oldPhone = zhiyueModel.getUser().getPhone();
        }
        ServiceProductEditChangePhoneActivity.startForResult(fragment, oldPhone, 4);
        NBSActionInstrumentation.onClickEventExit();
    }
}
