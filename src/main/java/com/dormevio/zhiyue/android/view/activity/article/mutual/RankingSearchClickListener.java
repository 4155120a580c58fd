/*
 * Opens the square search screen scoped to the ranking activity's clipId when tapped. Unlike the
 * controller's search listener, it passes null in place of a clip name, and instrumentation calls
 * surround the launch.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SquareSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RankingSearchClickListener implements View.OnClickListener {

    final MutualRankingActivity activity;

    RankingSearchClickListener(MutualRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        SquareSearchActivity.start(activity, activity.clipId, null);
        NBSActionInstrumentation.onClickEventExit();
    }
}
