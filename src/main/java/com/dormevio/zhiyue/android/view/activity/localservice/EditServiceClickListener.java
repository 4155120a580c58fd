/*
 * Opens PublishServiceActivity for the bound service when the owner taps the edit entry of a
 * service row.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//编辑服务
@NBSInstrumented
class EditServiceClickListener implements View.OnClickListener {
    final LocalServiceDialog owner;
    final Context context;
    final LocalServiceResultBean.LocalServiceBean bean;

    EditServiceClickListener(LocalServiceDialog localservicestateview, final Context context, final LocalServiceResultBean.LocalServiceBean bean) {
        this.owner = localservicestateview;
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter( view, this );
        // The stored context is cast to Activity, so the holder must have been built with an
        // Activity; the fixed value 10972 and the service id go to startForService.
        PublishServiceActivity.startForService( (Activity) context, 10972, bean.getServiceId() );
        NBSActionInstrumentation.onClickEventExit();
    }
}
