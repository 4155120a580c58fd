/*
 * Opens an article on the page's h5Article request, reading source, id, keyword and page index
 * from parameters 0 to 3. A view with entry h5Search is recorded before the article opens.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

/**
 * 供H5调用打开文章
 */
public class H5ArticleJsApi extends JsApi {

	Activity activity;

	static int jsApiCode = 4;

	public H5ArticleJsApi(Activity activity) {
		super("h5Article", jsApiCode);
		this.activity = activity;
	}

	public String getSource() {
		return getApiParam(0);
	}

	public String getId() {
		return getApiParam(1);
	}

	public String getKeyword() {
		return getApiParam(2);
	}

	public String getPageIndex() {
		return getApiParam(3);
	}

	@Override
	public void doJsApi() {
		String id = getId();
		String keyword = getKeyword();
		String source = getSource();

		// pageIndex stays 0 when parameter 3 is missing or not a number, for example "abc".
		int pageIndex = 0;

		try {
			pageIndex = Integer.parseInt(getPageIndex());
		} catch (Exception e) {

		}

		// Nothing happens unless a keyword is present, even when an id is given.
		if (StringUtils.hasContent(keyword)) {

			StatisticalUtil.runArticleViewTask(ArticleViewTask.forJs(source, keyword,
					pageIndex, "h5Search"));

			ArticleOpener articleOpener = new ArticleOpener(activity, true);
			articleOpener.gotoArticleIdWithFlags(id, false, 1);
		}
	}

}
