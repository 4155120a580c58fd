/*
 * Opens the subject search screen when tapped. It uses the host activity and clipId reached
 * through the AttentionTopicsCallback holder.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {
    SearchClickListener(AttentionTopicsCallback holder) {
        this.holder = holder;
    }

    private final AttentionTopicsCallback holder;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The activity and clipId are read at click time, so the latest clipId on the holder's
        // activity is used.
        SubjectSearchActivity.start(holder.activity.getActivity(), holder.activity.clipId, 1);
        NBSActionInstrumentation.onClickEventExit();
    }

}
