/*
 * Opens a confirmation dialog when the presenter's cancel button is tapped. Confirming goes
 * through ClearDataConfirmListener to NoticeSettingPresenter.closeDating; cancelling does nothing
 * beyond instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearDataClickListener implements View.OnClickListener {
    final NoticeSettingPresenter presenter;

    ClearDataClickListener(NoticeSettingPresenter noticeSettingPresenter) {
        this.presenter = noticeSettingPresenter;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both dialog listeners keep a reference to this object so the confirm path can reach the
        // presenter. The activity used to host the dialog is the one held by the presenter's
        // ActivityController base.
        AlertDialogBuilder.showConfirmDialog(this.presenter.activity, this.presenter.activity.getLayoutInflater(), "关闭非诚勿扰并清理数据", "关闭非诚勿扰后,您的所有资料和喜欢/被喜欢都将被清除,也无法恢复", "确定", "取消", true, new ClearDataConfirmListener(this), new ClearDataCancelListener(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
