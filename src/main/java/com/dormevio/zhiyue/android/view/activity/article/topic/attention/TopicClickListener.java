/*
 * Opens the topic list screen for the tapped row, passing the topic's subject id and clip id, the
 * source label 'other' and the row's position.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicClickListener implements View.OnClickListener{

    final RecommendTopicItemBinder binder;
    final TopicListBean  topicListBean;
    final ListItemSupport.ItemPosition  itemPosition;

    TopicClickListener(RecommendTopicItemBinder binder, TopicListBean topicListBean, ListItemSupport.ItemPosition itemPosition){
        this.binder = binder;
        this.topicListBean = topicListBean;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The activity is fetched at click time from the binder's fragment; a null itemPosition
        // sends position 0.
        TopicListActivity.launch(binder.fragment.getActivity(), topicListBean.getSubjectId(), topicListBean.getClipId(), "other", itemPosition == null ? 0 : itemPosition.getPosition());
        NBSActionInstrumentation.onClickEventExit();
    }
}
