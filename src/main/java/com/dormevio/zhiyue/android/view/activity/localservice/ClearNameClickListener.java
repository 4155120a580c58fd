/*
 * Empties the name input of the extension form when its clear icon is tapped; bindInputListeners
 * in LocalServiceDialog attaches one instance per showing of the form.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearNameClickListener implements View.OnClickListener {
    final LocalServiceDialog owner;
    final AutoHideSoftInputEditView nameEdit;

    /**
     * Holds the exact field instance passed in, so a later showing with newly inflated fields
     * needs a new listener.
     */
    ClearNameClickListener(LocalServiceDialog localservicestateview, AutoHideSoftInputEditView autohidesoftinputeditview) {
        this.owner = localservicestateview;
        nameEdit = autohidesoftinputeditview;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter( view, this );
        nameEdit.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
