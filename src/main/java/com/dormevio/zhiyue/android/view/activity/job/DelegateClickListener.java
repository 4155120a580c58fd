/*
 * Click handler that ListenerInstallClickListener puts on the summary's openNotificationButton. A
 * tap opens the notification settings through ModifyJobDialogUtils, reaching the screen through
 * the owner's summary field instead of holding its own reference.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DelegateClickListener  implements  View.OnClickListener {

    final ListenerInstallClickListener owner;

    DelegateClickListener(ListenerInstallClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ModifyJobDialogUtils.openNotificationSettings(owner.summary);
        NBSActionInstrumentation.onClickEventExit();
    }
}
