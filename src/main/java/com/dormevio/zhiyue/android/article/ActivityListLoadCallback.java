/*
 * Receives the result of one page load for a profile tab and applies it to the
 * OtherProfileActivitiesController's list. handle casts the untyped result and passes it to
 * handleResult. handleResult ends any pull-to-refresh, removes a no-data footer if one is shown,
 * and shows a toast on failure. Otherwise it passes the items to the controller. An empty page
 * gets a no-data footer chosen by type; a non-empty page sets the load-more flag from the next
 * cursor and hides the header.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask.LoadCallback;

import java.util.List;

class ActivityListLoadCallback implements LoadCallback {

	final OtherProfileActivitiesController fragment;
	final String type;

	ActivityListLoadCallback(OtherProfileActivitiesController fragment, String type) {
		this.fragment = fragment;
		this.type = type;
	}

	public void onBegin() {
		// Puts the list into its loading-more state while the query runs.
		fragment.listView.setLoadingMore();

	}

	public void handleResult(Exception e, ItemTypeMetas result, int count) {


		fragment.completeRefreshIfRefreshing();
		// An earlier empty page may have left a no-data footer, and addFooterView below adds one
		// per empty page, so any footer is dropped before the new result is applied.
		if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
			fragment.listView.getRefreshableView().removeFooterView(fragment.frameActivity.getArticleNoDataView("-"));
		}
		
		if (e != null || result == null) {
			ToastUtils.showToast(fragment.activity, fragment.activity.getString(R.string.get_fail) + (e != null ? e.getMessage() : ""));
			return;
		}
		// Items reach the controller before the empty check, so an empty or null page is also
		// passed to setData.
		fragment.setData(result.getItems());

		List<MixFeedItemBvo> mixFeedItems = result.getItems();
		boolean hasItems = mixFeedItems != null && result.getItems().size() > 0 ? true : false;
		// A positive next cursor means another page exists; getLongNext() of 0 leaves hasMore
		// false.
		boolean hasMore = result.getLongNext() > 0;


		// 没有文章
		if (hasItems == false) {
			fragment.showNoData("");
			// Only the tab keys "released", "involved" and "recommend" get a footer message; any
			// other type gets none.
			if (type == "released"){
				fragment.listView.getRefreshableView().addFooterView(fragment.frameActivity.getArticleNoDataView("暂未发布动态"));}
			if (type == "involved"){
				fragment.listView.getRefreshableView().addFooterView(fragment.frameActivity.getArticleNoDataView("暂无参与"));}
			if (type == "recommend"){
				fragment.listView.getRefreshableView().addFooterView(fragment.frameActivity.getArticleNoDataView("暂无推荐"));}
			return;
		}
		// Reached only with items; an empty page returns above without changing the load-more
		// flag.
		fragment.setHasMore(hasMore);
		fragment.vipHeader.setHeaderVisibility(View.GONE);
	}

	/**
	 * The result must be an ItemTypeMetas or the cast throws ClassCastException.
	 */
	public void handle(Exception e, Object result, int count) {
		handleResult(e, (ItemTypeMetas) result, count);
	}


}
