/*
 * Opens the wait-for-reply help screen for the controller's clip when the bound view is tapped,
 * using the controller's getActivity() and clipId, with the instrumentation enter and exit calls
 * around the launch.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.help.HelpWaitMeReplyActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HelpClickListener implements View.OnClickListener {

    final MutualController mutualFragment;

    HelpClickListener(MutualController mutualFragment) {
        this.mutualFragment = mutualFragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        HelpWaitMeReplyActivity.start(mutualFragment.getActivity(), mutualFragment.clipId);
        NBSActionInstrumentation.onClickEventExit();
    }
}
