/*
 * Forwards a tap on one topic grid cell to the owning pager's OnTopicClickListener, passing the
 * topic bound to that cell when the cell was built. If no listener is set, the tap does nothing.
 */
package com.dormevio.zhiyue.android.view.location;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicItemClickListener implements View.OnClickListener {
    final TopicPager.TopicGridAdapter adapter;
    final TopicListBean topic;

    TopicItemClickListener(TopicPager.TopicGridAdapter adapter, TopicListBean topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The listener is read when the tap happens rather than when the cell is built, and it is
        // reached through the adapter's back-reference to its pager.
        if (adapter.topicPager.clickListener != null)
            adapter.topicPager.clickListener.onTopicClick(topic);
        NBSActionInstrumentation.onClickEventExit();
    }
}
