/*
 * Asks the user in a confirm dialog whether to clear the job description they entered. Confirming
 * runs ClearDescribeListener and cancelling runs CancelDialogListener; each is given this listener
 * so it can reach the activity through its field. The handler's body sits between NBS
 * instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.view.LayoutInflater;
import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearDescribeClickListener implements View.OnClickListener {

    final EditJobDescribeActivity activity;

    ClearDescribeClickListener(EditJobDescribeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        AlertDialogBuilder.showConfirmDialog(activity.getActivity(), LayoutInflater
                        .from(activity.getActivity()),
                "提示",
                "确定要清空您填写的信息吗?",
                "确定",
                "取消",
                false, new ClearDescribeListener(this), new CancelDialogListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
