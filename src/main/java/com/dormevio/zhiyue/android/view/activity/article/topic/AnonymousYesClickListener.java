/*
 * Handles the "yes" button of the anonymity dialog. It turns the switch on, marks the activity's
 * pending draft anonymous with "1" (creating the draft first if needed), and closes the dialog.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AnonymousYesClickListener implements View.OnClickListener {

    AnonymousYesClickListener(SubjectPostActivity activity, SwitchView switchView) {
        this.activity = activity;
        this.switchView = switchView;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // 打开切换开关，则允许匿名
        this.switchView.setState(true);
        // The draft is created here so the flag has somewhere to live when no draft exists yet.
        // The shared pendingDraft field is also filled by LinkParseCallback.
        if (this.activity.pendingDraft == null)
            this.activity.pendingDraft = new TougaoDraft();
        // 写入匿名创建
        this.activity.pendingDraft.setIsAnonymity("1");
        // 关闭弹窗
        this.activity.anonymityDialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    final SubjectPostActivity activity;
    final SwitchView switchView;
}
