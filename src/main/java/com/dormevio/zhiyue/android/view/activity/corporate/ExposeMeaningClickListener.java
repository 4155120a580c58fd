/*
 * Shows an explanatory dialog on click, creating the controller's dialog once and setting freshly
 * inflated content on every click, with a button wired to DialogDismissListener.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExposeMeaningClickListener implements View.OnClickListener {
    final CorporateHomeLoadController controller;

    ExposeMeaningClickListener(CorporateHomeLoadController controller) { this.controller = controller; }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The dialog is stored on the controller and reused across clicks, so
        // DialogDismissListener dismisses this same instance.
        if(controller.dialog==null) {
            controller.dialog = new Dialog(controller.activity, R.style.dialog);
        }
        // The content view is inflated anew on each click and replaces the previous one.
        View view= LayoutInflater.from(controller.activity).inflate(R.layout.dialog_exporse_meaning, null);
        Button bt_knew=(Button)view.findViewById(R.id.bt_knew);
        bt_knew.setOnClickListener(new DialogDismissListener(this));
        // Zero alpha makes the inflated layout's background fully transparent.
        view.getBackground().setAlpha(0);
        controller.dialog.setContentView(view);
        // Touching outside the dialog also dismisses it.
        controller.dialog.setCanceledOnTouchOutside(true);
        controller.dialog.show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
