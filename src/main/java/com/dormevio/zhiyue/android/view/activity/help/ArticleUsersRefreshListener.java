/*
 * Connects the list's paging events to the activity's user loader. Both events reload by the
 * activity's current id, with true for the first page and false for later pages.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

import java.util.List;

class ArticleUsersRefreshListener implements BaseListAdapter.LoadMoreListener {
	final HelpArticleUsersActivity activity;

	ArticleUsersRefreshListener(HelpArticleUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFirstPage(boolean b) {
		activity.loadUsers(activity.id, true);
	}

	@Override
	public void onLoadMore(List<Object> items) {
		activity.loadUsers(activity.id, false);
	}
}
