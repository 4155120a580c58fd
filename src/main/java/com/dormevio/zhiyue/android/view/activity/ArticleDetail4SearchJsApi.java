/*
 * Handles the "articleDetail4Search" JS call at version 1. It takes an article id from the first
 * parameter, records a view labelled with the search-result source, and opens that article. A
 * missing or blank id does nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class ArticleDetail4SearchJsApi extends JsApi {

	static int apiVersion = 1;
	
	Activity activity;

	public ArticleDetail4SearchJsApi(Activity activity) {
		super("articleDetail4Search", apiVersion);
		this.activity = activity;
	}
	
	public String getArticleId() {
		return getApiParam(0);
	}
	
	@Override
	public void doJsApi() {
		final String articleId = getArticleId();
		if (StringUtils.hasContent(articleId)) {
			// The view is recorded before navigation, and its source label separates opens from
			// search results from other JS opens.
			StatisticalUtil.runArticleViewTask(ArticleViewTask.forJs("0", articleId, 0, "SearchResultViewController"));
			new ArticleOpener(activity, true).gotoArticleIdWithFlags(articleId, false, 1);
		}
	}
}
