/*
 * Opens the ranking screen from the mutual controller on tap. It passes the controller's activity
 * as the launching context and its clipId so the ranking covers the same clip, with
 * instrumentation calls around the launch.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RankingOpenClickListener implements View.OnClickListener {

    final MutualController mutualFragment;

    RankingOpenClickListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MutualRankingActivity.start(mutualFragment.activity, mutualFragment.clipId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
