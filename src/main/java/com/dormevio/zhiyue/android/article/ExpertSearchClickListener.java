package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.ExpertSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Search bar in the list header. It opens expert search from the controller's activity, and no
 * query is passed.
 */
@NBSInstrumented
class ExpertSearchClickListener implements View.OnClickListener {
    final ExpertListController owner;

    ExpertSearchClickListener(ExpertListController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        ExpertSearchActivity.start(owner.activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
