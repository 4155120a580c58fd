/*
 * Closes the ranking screen on tap by calling finish() on the held MutualRankingActivity, with the
 * instrumentation enter and exit calls around it so the click is recorded.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RankingCloseClickListener implements View.OnClickListener {

    final MutualRankingActivity activity;

    RankingCloseClickListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
