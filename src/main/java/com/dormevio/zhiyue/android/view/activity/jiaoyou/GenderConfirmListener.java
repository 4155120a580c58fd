/*
 * Confirm button of the gender dialog. Once the user confirms, it submits the form through the
 * info activity's presenter. This is the same submit call the click listener makes when no dialog
 * is needed.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GenderConfirmListener implements AlertDialogBuilder.ClickListener {
    final GenderClickListener parent;

    GenderConfirmListener(GenderClickListener genderClickListener) {
        this.parent = genderClickListener;
    }

    @Override // com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder.ClickListener
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        this.parent.activity.presenter.submit();
        NBSActionInstrumentation.onClickEventExit();
    }
}
