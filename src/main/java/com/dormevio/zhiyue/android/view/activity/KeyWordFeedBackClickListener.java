/*
 * Holds the feed activity only to pass it as the context for ModifyJobDialogUtils. The NBS
 * instrumentation enter and exit calls bracket the click.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ModifyJobDialogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The keyword feed's "open notifications" bar: opens the app's notification settings.
 */
@NBSInstrumented
class KeyWordFeedBackClickListener implements View.OnClickListener {

    final KeyWordFeedActivity activity;

    KeyWordFeedBackClickListener(KeyWordFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit pair around the handler's single call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ModifyJobDialogUtils.openNotificationSettings(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
