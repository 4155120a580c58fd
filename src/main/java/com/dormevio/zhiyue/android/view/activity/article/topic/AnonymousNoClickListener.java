/*
 * Handles the "no" button of the anonymity dialog. It turns the switch off, clears the anonymity
 * flag on the activity's pending draft if there is one, and closes the dialog. Unlike the "yes"
 * handler, it never creates a draft.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AnonymousNoClickListener implements View.OnClickListener {

    AnonymousNoClickListener(SubjectPostActivity activity, SwitchView switchView) {
        this.activity = activity;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // 匿名不选中
        this.switchView.setState(false);
        // A null draft stays null, because a draft that does not exist has no flag to clear.
        if (this.activity.pendingDraft != null)
            this.activity.pendingDraft.setIsAnonymity("");
        this.activity.anonymityDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    final SubjectPostActivity activity;
    final SwitchView switchView;

}
