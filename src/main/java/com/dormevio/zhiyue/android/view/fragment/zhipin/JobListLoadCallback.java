/*
 * Applies a sorted job-list page to ZhipinJobResumeFragment. Results for a sort that is no longer
 * selected are dropped. Otherwise loading ends and the earlier empty footer is removed. The list
 * is then emptied with a prompt footer, marked as having no more pages, or filled with the new
 * rows, which are also cached along with their article bodies. The next-page cursor is saved on
 * the fragment for JobListQuery.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * 按排序分类加载职位列表任务回调
 */
class JobListLoadCallback implements AsyncQueryTask.LoadCallback {
	final ZhipinJobResumeFragment outer;
	/**
	 * The sort that was active when the request started, compared with the fragment's current sort
	 * when the result arrives.
	 */
	final String sortKey;
	final boolean refresh;
	JobListLoadCallback(final ZhipinJobResumeFragment outer, final String sortKey, final boolean refresh) {
		super();
		this.outer = outer;
		this.sortKey = sortKey;
		this.refresh = refresh;
	}

	@Override
	public void handle(Exception error, final Object result, int level) {
		this.onLoadResult(error, (MixFeedBvo) result, level);
	}

	@Override
	public void onBegin() {
	}

	public void onLoadResult(Exception error, final MixFeedBvo bvo, final int level) {
		// For example, a reply for sort "lbs" that arrives after the user has switched tabs is
		// discarded, so a stale page cannot overwrite the new list.
		if (!this.sortKey.equals(this.outer.sort)) {
			return;
		}
		this.outer.feedController.finishLoading();
		if(this.outer.listView.getRefreshableView().getFooterViewsCount()>0){
			this.outer.listView.getRefreshableView().removeFooterView(this.outer.frameActivity.getJobNoDataView("-"));
		}
		// An error, a missing result and an empty page are all handled the same way.
		if (error != null || bvo == null || bvo.getArticles() == null || bvo.getArticles().size() <= 0) {
			// A refresh or an empty list gets the prompt footer; its text depends on whether the
			// user's resume flag is 1.
			if (this.outer.feedController.getData().size() <= 0 || this.refresh) {
				if (this.outer.zhiyueModel != null && this.outer.zhiyueModel.getUser() != null && this.outer.zhiyueModel.getUser().getResume() == 1) {
					this.outer.listView.getRefreshableView().addFooterView(this.outer.frameActivity.getJobNoDataViewWithSubtitle("为您量身推荐的职位，正在更新中", "先到全部看看吧"));
				} else {
					this.outer.listView.getRefreshableView().addFooterView(this.outer.frameActivity.getJobNoDataViewWithSubtitle("完善简历，能看到更多高薪职位", "快去完善吧"));
				}
				this.outer.feedController.setData(null);
				this.outer.feedController.notifyDataSetChanged();
				this.outer.feedController.showEmptyText("");
			} else {
				// When rows exist and this was a next-page load, the existing rows stay and only
				// paging stops.
				this.outer.feedController.setHasMore(false);
			}
			// The full failed view is shown only for a refresh that errored and left the list
			// empty, and only if it is not already visible.
			if (error != null && this.refresh && this.outer.feedController.getData().size() <= 0 && this.outer.loadFailedView.getVisibility() != View.VISIBLE) {
				this.outer.loadFailedView.setVisibility(View.VISIBLE, false);
			}
		} else {
			this.outer.loadFailedView.setVisibility(View.GONE, false);
			if (bvo == null || bvo.getArticles() == null) {
				return;
			}
			this.outer.defaultSortType = bvo.getNext();
			final String next = bvo.getNext();
			final List<MixFeedItemBvo> articles = bvo.getArticles();
			this.outer.fillClickParams(articles);
			if (this.refresh) {
				if (articles.size() > 0) {
					this.outer.feedController.setData(articles);
					// A cursor of "-1" marks the last page; only refreshed first pages are written
					// to the cache.
					this.outer.feedController.setHasMore(!StringUtils.equals(next, "-1"));
					this.outer.putMixFeedBvoCache(bvo);
				} else {
					this.outer.feedController.setData(null);
					this.outer.feedController.notifyDataSetChanged();
					this.outer.feedController.showEmptyText("");
				}
			} else {
				if (articles.size() > 0) {
					this.outer.feedController.appendData(articles);
					this.outer.feedController.notifyDataSetChanged();
				}
				this.outer.feedController.setHasMore(!StringUtils.equals(next, "-1"));
			}
			// Article bodies are cached for every page that reaches this branch, whether it was a
			// refresh or an append.
			this.outer.cacheArticleBodies(articles);
		}
	}
}
