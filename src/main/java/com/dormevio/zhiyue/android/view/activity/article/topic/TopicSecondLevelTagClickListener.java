/*
 * Click handler for one second-level tag tab that selects its tab using the index fixed at
 * construction.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicSecondLevelTagClickListener implements View.OnClickListener {

    final NormalListSecondLevelTagView view;
    final int index;

    TopicSecondLevelTagClickListener(NormalListSecondLevelTagView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The index is captured when the listener is created, so a later reorder of tabs does not
        // change which tab this click selects.
        this.view.selectTab(index);

        NBSActionInstrumentation.onClickEventExit();
    }

}
