/*
 * Handles the submit tap on the info screen. Input is validated first. The form is then submitted
 * at once, or only after a confirmation dialog when a new profile picks a gender that differs from
 * the one stored on the user.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GenderClickListener implements View.OnClickListener {
    final JiaoYouInfoActivity activity;

    GenderClickListener(JiaoYouInfoActivity jiaoYouInfoActivity) {
        this.activity = jiaoYouInfoActivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Failed validation returns early, so the exit event has to be recorded here before
        // returning.
        if (!this.activity.presenter.validateInput()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        User user = ZhiyueApplication.getInstance().getZhiyueModel().getUser();
        String str = "";
        if (!(user == null || TextUtils.isEmpty(user.getGender()))) {
            str = user.getGender();
        }
        // Example: a new profile whose chosen gender differs from the stored one shows the dialog,
        // where confirm submits through GenderConfirmListener. An existing profile, or a new one
        // with the same gender, submits directly.
        if (!this.activity.presenter.isNew || TextUtils.equals(this.activity.presenter.getGender(), str)) {
            this.activity.presenter.submit();
        } else {
            AlertDialogBuilder.showConfirmDialog(this.activity, this.activity.getLayoutInflater(), "选择后，性别选定不能更改，且会同步到您的生活圈个人资料", "", "确定", "取消", true, new GenderConfirmListener(this), new ButtonClickAdapter(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
