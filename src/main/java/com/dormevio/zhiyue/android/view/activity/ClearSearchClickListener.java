/*
 * Empties the expert search box and hides its delete button on tap. It changes only these two
 * views on the activity and does not start a new search.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClearSearchClickListener implements View.OnClickListener {
    final ExpertSearchActivity activity;

    ClearSearchClickListener(ExpertSearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        activity.searchInput.setText("");
        activity.deleteView.setVisibility(View.GONE);

        NBSActionInstrumentation.onClickEventExit();
    }
}
