/*
 * Empties the app list search box when the clear-text control is tapped, leaving focus and the
 * list as they are.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearTextClickListener implements View.OnClickListener {
    final SelectAppListActivity activity;

    ClearTextClickListener(SelectAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the text is reset. Any reaction to the empty text is left to listeners attached to
        // the box.
        activity.searchEditText.setText("");
        NBSActionInstrumentation.onClickEventExit();
    }
}
