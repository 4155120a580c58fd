/*
 * Click handler for a feed row's ask area; it takes the article from its feed item and passes it
 * to the adapter's share flow.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AskClickListener implements View.OnClickListener {
	final MutualMixFeedAdapter adapter;
	final MixFeedItemBvo feedItem;

	AskClickListener(MutualMixFeedAdapter adapter, MixFeedItemBvo feedItem) {
		this.adapter = adapter;
		this.feedItem = feedItem;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Read at click time, so the feed item's current article is used; share returns early if
		// it is null.
		VoArticleDetail article = feedItem.getArticle();
		adapter.share(article);
		NBSActionInstrumentation.onClickEventExit();
	}
}
