/*
 * Opens the square search screen for the mutual controller's clip, passing its activity, its
 * clipId and the clip name from clipMeta. clipMeta must be non-null at tap time or getName()
 * throws, and instrumentation calls surround the launch.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.SquareSearchActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {

    final MutualController mutualFragment;

    SearchClickListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        SquareSearchActivity.start(mutualFragment.activity, mutualFragment.clipId, mutualFragment.clipMeta.getName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
