/*
 * Answers the page's h5Local request by opening the detail screen for the item id and spId in
 * parameters 0 and 1. It then records a home-page view for that item id.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.sp.SpDetailActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class SpDetailJsApi extends JsApi {

	Activity activity;

	static int jsApiCode = 3;

	public SpDetailJsApi(Activity activity) {
		super("h5Local", jsApiCode);
		this.activity = activity;
	}

	public String getId() {
		return getApiParam(0);
	}
	public String getSpId() {
		return getApiParam(1);
	}

	public String getPageIndex() {
		return getApiParam(2);
	}

	@Override
	public void doJsApi() {
		String id = getId();
		String spId = getSpId();
 
		int pageIndex = 0;
		// Both ids must have content; otherwise nothing opens and no view is recorded. If
		// parameter 2 is not a number, pageIndex stays 0.
		if (StringUtils.hasContent(id) && StringUtils.hasContent(spId)) {
 
			SpDetailActivity.start(activity, spId, id);
			try {
				pageIndex = Integer.parseInt(getPageIndex());
			} catch (Exception e) {

			}
		 
			
			StatisticalUtil.runArticleViewTask(ArticleViewTask.forJs(ArticleViewTask.EntryType.HOME_PAGE.getValue(),id, pageIndex, "h5Search"));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

}
