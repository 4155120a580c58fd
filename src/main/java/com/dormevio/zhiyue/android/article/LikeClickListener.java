/*
 * Starts a like request for a row's Article when its agree button is tapped. Each tap builds a new
 * LikeView on the adapter's activity and model and passes it a LikeResultCallback. That callback
 * reads this listener's holder, detail and binder to update the same row. The Article comes from
 * bind time and is null when building it failed.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.article.ArticleDetailAdapter.ArticleViewHolder;
import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.view.activity.article.likeview.LikeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LikeClickListener implements View.OnClickListener {

	/**
	 * These fields are read back by LikeResultCallback when the request begins and ends.
	 */
	final ArticleDetailBinder outer;
	final ArticleViewHolder holder;
	final VoArticleDetail detail;
	final Article article;

	LikeClickListener(ArticleDetailBinder outer, ArticleViewHolder holder, VoArticleDetail detail, Article article) {
		this.outer = outer;
		this.holder = holder;
		this.detail = detail;
		this.article = article;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		LikeView likeView = new LikeView(outer.adapter.activity, outer.adapter.zhiyueModel, null, new LikeResultCallback(this));
		likeView.like(article, "0");
		NBSActionInstrumentation.onClickEventExit();
	}
}
