/*
 * Click handler for one tag in the tag list view that selects the tag at the index given when the
 * listener was made.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicTagClickListener implements View.OnClickListener {

    final NormalListTagView view;
    final int index;

    TopicTagClickListener(NormalListTagView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // selectTag is called on the tag list view, not on the clicked view v.
        this.view.selectTag(index);

        NBSActionInstrumentation.onClickEventExit();
    }

}
