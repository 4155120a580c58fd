/*
 * Refuse button of the anonymity dialog; it turns the switch back off.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Declines anonymous posting: switch off, dialog closed.
 */
@NBSInstrumented
class AnonymityRefuseListener implements View.OnClickListener {
    final PostArticleActivity activity;

    AnonymityRefuseListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.anonymitySwitch.setState(false);
        // With no draft there is no flag to clear, so none is created here.
        if (activity.draft != null) {
            // Null, not "0", is the not-anonymous value, the same one onSwitchOff uses.
            activity.draft.setIsAnonymity(null);
        }
        activity.anonymityDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
