/*
 * Handles the page's "searchClip" call. The first parameter is a clip id and the second a search
 * source. NewSearchActivity is opened with both, but only when the clip id has content. Errors are
 * logged under the tag "SearchJsApi".
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.search.NewSearchActivity;

/**
 * 打开栏目内搜索
 */
public class SearchClipJsApi extends JsApi {

	Activity activity;

	static int apiId = 1;

	public SearchClipJsApi(Activity activity) {
		super("searchClip", apiId);
		this.activity = activity;
	}

	// 栏目id
	public String getClipId() {
		return getApiParam(0);
	}
	
	public String getSearchSource() {
		return getApiParam(1);
	}

	@Override
	public void doJsApi() {
		try {
			String clipId = getClipId();
			if (!StringUtils.hasContent(clipId)) {
				return;
			}
			NewSearchActivity.start(activity,clipId,getSearchSource());
		} catch (Exception e) {
			Logger.errorWithThrowable("SearchJsApi", "doJsApi error ", e);
		}

	}

}
