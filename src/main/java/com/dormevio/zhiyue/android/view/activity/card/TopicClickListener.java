/*
 * Handles a tap in the topic pager by launching the topic list for the item's subject and clip. It
 * then reports an article view for the item's article when one is attached.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.location.TopicPager;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

class TopicClickListener implements TopicPager.OnTopicClickListener {

	final ClipListAdapter adapter;

	TopicClickListener(ClipListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onTopicClick(TopicListBean item) {
		// A null item is ignored, so nothing is launched or reported.
		if(item==null) return;
		TopicListActivity.launch(adapter.host.getContext(), item.getSubjectId(), item.getClipId(), "other", 0);
		ArticleBvo bvo = item.getArticleBvo();
		if(bvo!=null){
			StatisticalUtil.runArticleViewTask(ArticleViewTask.forSj(item.getClipId(), bvo.getItemId(), item.getPostion(), item.getSubjectId()));
		}

	}

}
