/*
 * Applies a paged history-list result to a JobListFragment. Before the load it shows the
 * loading-more state. Afterwards it ends any pull-to-refresh and strips earlier error and empty
 * footers. It then shows an error footer with a retry button, replaces or appends rows, or shows
 * an empty-list footer, and stores the server's page cursor on the fragment for the next request.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedBvo;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * 沟通过的职位/收到的简历列表加载回调
 */
class FeedLoadCallback implements AsyncQueryTask.LoadCallback {
	/**
	 * Fragment whose list, adapter and paging cursor this callback updates.
	 */
	final JobListFragment host;
	/**
	 * True when the load replaces the list; false when it appends a page.
	 */
	final boolean refresh;
	FeedLoadCallback(final JobListFragment fragment, final boolean refresh) {
		host = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onBegin() {
		host.listView.setLoadingMore();
	}


	@Override
	public void handle(Exception error, Object result, int level) {
		host.finishRefreshIfNeeded();
		if(host.listView.getRefreshableView().getFooterViewsCount()>0){
			host.listView.getRefreshableView().removeFooterView(host.activity.getErrorView());
			host.listView.getRefreshableView().removeFooterView(host.activity.getSendedJobNoDataView("-"));
		}
		// Any error, a missing result, or a result of another type counts as failure.
		if (error != null || result == null || !(result instanceof MixFeedBvo)) {//失败
			// When rows are already shown, only paging is switched off, so the existing data stays
			// visible.
			if (host.adapter.getData().size() > 0) {//已有数据
				host.updateLoadMoreState(false);
			}else{

				//没有数据，显示错误视图,add一个错误的footer
				host.listView.getRefreshableView().addFooterView(host.activity.getErrorView());

				host.activity.getErrorView().findViewById(R.id.bt_dle_action).setOnClickListener(new RetryClickListener(this));

				host.showNoData("");
			}
		}else
		{
			MixFeedBvo bvo = (MixFeedBvo) result;
			if (bvo == null || bvo.getArticles() == null) {
				return;
			}else{
				// selectedType is the cursor that HistoryListQuery sends next; a cursor of "-1"
				// means there is no further page, as the checks below show.
				host.selectedType = bvo.getNext();//返回参数传递给下次加载时标识
				String next = bvo.getNext();
				List<MixFeedItemBvo> articles = bvo.getArticles();
				// A refresh that returns zero rows clears the list and adds a footer chosen by
				// pageType: 1 gets the contacted-jobs message, and any other value gets the
				// received-resumes message.
				if (refresh) {
					if (articles.size() > 0) {
						host.adapter.setData(articles);
						host.updateLoadMoreState(!StringUtils.equals(next, "-1"));
					} else {
						host.adapter.clearData();
						host.showNoData("");
						if(host.pageType==1){//先显示出数据为空 ，再添加footerView
							host.listView.getRefreshableView().addFooterView(host.activity.getSendedJobNoDataView("暂无沟通过的职位～"));
						}else{
							host.listView.getRefreshableView().addFooterView(host.activity.getSendedResumeNoDataView("暂无求职者投递简历~"));
						}
					}
				} else {
					// An empty appended page still updates the paging state, so a "-1" cursor
					// stops further loading.
					if (articles.size() > 0) {
						host.adapter.appendData(articles);
					}
					host.updateLoadMoreState(!StringUtils.equals(next, "-1"));
				}
			}
		}
	}
}
