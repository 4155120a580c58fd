/*
 * Handles the "articleDetail" JS call at version 1. It takes an article id from the first
 * parameter, records a view with the "jsArticleDetail" source, and then opens the article. An id
 * without content is ignored.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class ArticleDetailJsApi extends JsApi {

	static int apiVersion = 1;
	
	Activity activity;

	public ArticleDetailJsApi(Activity activity) {
		super("articleDetail", apiVersion);
		this.activity = activity;
	}
	
	public String getArticleId() {
		return getApiParam(0);
	}
	
	@Override
	public void doJsApi() {
		final String articleId = getArticleId();
		if (StringUtils.hasContent(articleId)) {
			// Recording happens first, so the view is counted even if the article screen fails to
			// open.
			StatisticalUtil.runArticleViewTask(ArticleViewTask.forJs("0", articleId, 0, "jsArticleDetail"));
			new ArticleOpener(activity, true).gotoArticleIdWithFlags(articleId, false, 1);
		}
	}
}
