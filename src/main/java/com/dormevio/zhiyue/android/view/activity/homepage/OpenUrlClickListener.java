/*
 * Opens a service entry's link in the app's InternalBrowser activity, launched from the adapter's
 * context with the link in the "url" extra.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.view.activity.InternalBrowser;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OpenUrlClickListener implements View.OnClickListener {
    final ServiceListAdapter host;
    final LocalServiceResultBean.LocalServiceBean serviceBean;

    OpenUrlClickListener(ServiceListAdapter serviceListAdapter, LocalServiceResultBean.LocalServiceBean localServiceBean) {
        this.host = serviceListAdapter;
        this.serviceBean = localServiceBean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A null or empty URL makes the click a no-op, so entries without a link never start the
        // browser.
        if (!TextUtils.isEmpty(this.serviceBean.getUrl())) {
            Intent intent = new Intent(this.host.context, InternalBrowser.class);
            intent.putExtra("url", this.serviceBean.getUrl());
            // The adapter's context must be able to start activities; on Android a non-Activity
            // context needs a new-task flag, which this intent does not set.
            this.host.context.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
