/*
 * Handles the back button on the resume creation screen by asking for confirmation first. The
 * dialog warns that the entered information will not be kept. Its stay button runs
 * StayOnPageListener and its confirm button runs ConfirmBackListener; both receive this listener
 * so they can reach the activity.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin.seeker;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BackClickListener implements View.OnClickListener {
    final CreationResumeActivity activity;

    BackClickListener(CreationResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        AlertDialogBuilder.showConfirmDialog(activity.getActivity(), activity.getActivity().getLayoutInflater(), "提示",
                "返回上一页，当前录入信息无法保留 确认返回？", "留在当前页", "确认返回", false, new StayOnPageListener(this), new ConfirmBackListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
