/*
 * Confirm button of the anonymity dialog; it writes the choice straight into the post activity's
 * public fields.
 */
package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * "Post anonymously" in the anonymity dialog: switch on, draft marked "1", dialog closed.
 */
@NBSInstrumented
class AnonymityConfirmListener implements View.OnClickListener {
    final PostArticleActivity activity;

    AnonymityConfirmListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.anonymitySwitch.setState(true);
        // A draft may not exist yet, so one is created to carry the flag.
        if (activity.draft == null) {
            activity.draft = new TougaoDraft();
        }
        // The string "1" is the anonymous marker that AnonymityStateListener also sets.
        activity.draft.setIsAnonymity("1");
        activity.anonymityDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
