/*
 * Click handler for a feed row's answer area. It opens the bound article through ArticleOpener,
 * using the adapter's context as an Activity. It then reports an article-view statistics task
 * built from the article's clip id, its id, the feed item's position and the article's kind. The
 * adapter, article and feed item are fixed at construction for one bound row.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AnswerClickListener implements View.OnClickListener {
	final MutualMixFeedAdapter adapter;
	final VoArticleDetail article;
	final MixFeedItemBvo feedItem;

	AnswerClickListener(MutualMixFeedAdapter adapter, VoArticleDetail article, MixFeedItemBvo feedItem) {
		this.adapter = adapter;
		this.article = article;
		this.feedItem = feedItem;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The cast requires the adapter's context to be an Activity.
		new ArticleOpener((Activity) adapter.mContext)
				.gotoArticleBvoSimple(article);
		StatisticalUtil.runArticleViewTask(ArticleViewTask.forCategory(article.getClipId(),
				article.getId(), feedItem.getPostion(), ArticleViewTask.kindOfBvo(article)));
		NBSActionInstrumentation.onClickEventExit();
	}
}
