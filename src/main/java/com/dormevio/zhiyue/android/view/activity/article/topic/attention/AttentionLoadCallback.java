/*
 * Receives the result of one AttentionTopicFragment page load and applies it to that fragment's
 * list, adapter and login placeholder. A new instance is made for each load, and refresh says
 * whether the page replaces the list or extends it. On success it moves the fragment's offset to
 * the server's next cursor. If the first page fails, it shows the host's error view as a list
 * footer, whose button retries through AttentionRetryListener.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class AttentionLoadCallback implements AsyncQueryTask.LoadCallback {
	final AttentionTopicFragment fragment;
	/**
	 * True for a first-page load; false when appending the next page.
	 */
	final boolean refresh;

	AttentionLoadCallback(AttentionTopicFragment _fragment, boolean _refresh) {
		fragment = _fragment;
		refresh = _refresh;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception e, Object obj, int secondaryType) {
		// Casts the untyped task result; a null obj stays null and takes the error branch below.
		handleResult(e, (TopicAttentionMain) obj, secondaryType);
	}

	public void handleResult(Exception e, TopicAttentionMain n,
			int secondaryType) {
		// A result that arrives after the activity is gone or finishing is dropped before any view
		// is touched.
		if (fragment.activity == null || fragment.activity.isFinishing()) {
			return;
		}

		fragment.adapter.finishLoading();

		// Clears an error footer left by an earlier failed load, so repeated failures do not stack
		// copies of it.
		if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
			fragment.listView.getRefreshableView().removeFooterView(fragment.frameActivity.getErrorView());
		}

		if(fragment.loginView!=null)
			fragment.loginView.setVisibility(View.GONE);
		fragment.listView.setVisibility(View.VISIBLE);

		if (e == null && null != n) {
			// getNext() is the cursor for the following request; -1 marks the last page, so the
			// setHasMore calls below turn paging off, e.g. next=40 keeps it on.
			fragment.offset = n.getNext();
			List<TopicListBean> items = n.getItems();

			if (refresh) {
				if (null != items && items.size() > 0) {
					fragment.adapter.setData(items);
					fragment.adapter.setHasMore(n.getNext() != -1);
					//若数据太少，则隐藏底部的view
					if(items.size()<4){
						fragment.adapter.setFooterVisable(false);
					}
				} else {
					//显示空的view
					fragment.adapter.showEmptyText("");
					// An empty first page swaps the list for the login panel, reused here as an
					// empty-state message with its button hidden.
					if(fragment.loginView!=null)
						fragment.loginView.setVisibility(View.VISIBLE);
					fragment.listView.setVisibility(View.GONE);
					fragment.loginPopText.setText("您还没有关注任何东西哦~");
					fragment.loginButton.setVisibility(View.GONE);
				}
			} else {
				// A later page is appended to the rows already shown.
				fragment.adapter.appendData(items);
				fragment.adapter.setHasMore(n.getNext() != -1);
			}
		} else {
			// 错误
			if (fragment.adapter.getData().size() > 0) {
				// 展示数据不添加错误监听
				fragment.adapter.setHasMore(false);
			}else{
				// Only reached when nothing is shown yet: the error view becomes a footer and its
				// button retries through AttentionRetryListener; when rows already exist, paging
				// is simply stopped instead.
				fragment.listView.getRefreshableView().addFooterView(fragment.frameActivity
						.getErrorView());
				fragment.frameActivity.getErrorView()
						.findViewById(R.id.bt_dle_action)
						.setOnClickListener(new AttentionRetryListener(this));
				fragment.adapter.showEmptyText("");
			}
		}
	}
}
