/*
 * Opens the tag selector when any tag label in MutualSignActivity is clicked, passing the current
 * tagIds and requestTagCode. The chosen tags come back through the activity's onActivityResult,
 * and the NBS calls wrap the action.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagClickListener implements View.OnClickListener {

    final MutualSignActivity activity;

    TagClickListener(MutualSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        HelpTagSelectorActivity.startForResult(activity, activity.requestTagCode, activity.tagIds);
        NBSActionInstrumentation.onClickEventExit();
    }
}
