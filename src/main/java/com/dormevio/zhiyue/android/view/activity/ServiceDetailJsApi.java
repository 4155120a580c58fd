/*
 * Answers the page's h5Local2 request by opening the service detail screen for the id in parameter
 * 0. It then records a home-page view with entry h5Search.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceDetailInfoActivity;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

public class ServiceDetailJsApi extends JsApi {

	Activity activity;

	static int jsApiCode = 2;

	public ServiceDetailJsApi(Activity activity) {
		super("h5Local2", jsApiCode);
		this.activity = activity;
	}

	public String getId() {
		return getApiParam(0);
	}

	public String getPageIndex() {
		return getApiParam(1);
	}

	@Override
	public void doJsApi() {
		String id = getId();

		int pageIndex = 0;
		// An empty id does nothing. The page index in parameter 1 is parsed only after the screen
		// starts and falls back to 0 when it is not a number.
		if (StringUtils.hasContent(id)) {

			ServiceDetailInfoActivity.start(activity, null, id);

			try {
				pageIndex = Integer.parseInt(getPageIndex());
			} catch (Exception e) {

			}

			StatisticalUtil.runArticleViewTask(ArticleViewTask.forJs(
					ArticleViewTask.EntryType.HOME_PAGE.getValue(), id,
					pageIndex, "h5Search"));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

}
