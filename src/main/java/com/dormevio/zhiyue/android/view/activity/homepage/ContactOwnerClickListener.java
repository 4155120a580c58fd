/*
 * Opens a call dialog for the owner of the shop behind a service entry, using the adapter's model
 * and context.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.view.activity.PhoneCallDialogHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ContactOwnerClickListener implements View.OnClickListener {
    final ServiceListAdapter host;
    final LocalServiceResultBean.LocalServiceBean serviceBean;

    ContactOwnerClickListener(ServiceListAdapter serviceListAdapter, LocalServiceResultBean.LocalServiceBean localServiceBean) {
        this.host = serviceListAdapter;
        this.serviceBean = localServiceBean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The number falls back to an empty string when the shop info, its owner or the owner's
        // telephone is missing, so the helper never receives null; the adapter's context must be
        // an Activity or the cast throws ClassCastException.
        PhoneCallDialogHelper.showCallDialog(this.host.zhiyueModel, (Activity) this.host.context, (this.serviceBean.getShopInfo() == null || this.serviceBean.getShopInfo().getOwner() == null || TextUtils.isEmpty(this.serviceBean.getShopInfo().getOwner().getTel())) ? "" : this.serviceBean.getShopInfo().getOwner().getTel());
        NBSActionInstrumentation.onClickEventExit();
    }
}
