/*
 * Click handler for one ranking row. It opens TopicListActivity for the row's topic, then logs the
 * click through the fragment's trackItemClick. Both calls use the same position, which falls back
 * to 0 when none was supplied.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopicItemClickListener implements View.OnClickListener {
	final TopicListBean topicBean;
	final ListItemSupport.ItemPosition positionInfo;
	/**
	 * The binder is kept only to reach its fragment, for the launching activity and the tracking
	 * call.
	 */
	final RankingTopicItemBinder binder;

	TopicItemClickListener(RankingTopicItemBinder binder,
			TopicListBean topicBean, ListItemSupport.ItemPosition positionInfo) {
		this.binder = binder;
		this.topicBean = topicBean;
		this.positionInfo = positionInfo;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// 显示话题内部列表
		TopicListActivity.launch(binder.fragment.getActivity(),
				topicBean.getSubjectId(), topicBean.getClipId(),"other",positionInfo==null?0:positionInfo.getPosition());

		// The log key uses the topic's own clipId, not the fragment's, plus the same position that
		// was passed to the launch.
		binder.fragment.trackItemClick(topicBean.getClipId(),topicBean.getSubjectId(),positionInfo==null?0:positionInfo.getPosition());

		NBSActionInstrumentation.onClickEventExit();
	}
}
