/*
 * Starts the next-page load for the profile tab currently shown when the list asks for more.
 * onLoadMore maps the controller's tabIndex, and for tab 4 its subTabIndex, to the loader for that
 * tab.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class ActivityListLoadMoreListener implements LoadMoreListView.LoadMoreCallback {

	final OtherProfileActivitiesController fragment;

	ActivityListLoadMoreListener(OtherProfileActivitiesController fragment) {
		this.fragment = fragment;

	}

	@Override
	public boolean onLoadMore() {

		// False tells the list that no load started, because a page is still loading or a
		// refresh is running.
		if (fragment.isListScrollable() || fragment.isRefreshing())
			return false;

		// Tabs 0, 2 and 3 share loadPosts and differ only by type key; tab 1 asks for 20
		// activities.
		if (fragment.tabIndex == 0) {
			fragment.loadPosts(fragment.userId, "released", false,false);
		} else if (fragment.tabIndex == 1) {
			fragment.loadActivities(false,20);
		} else if (fragment.tabIndex == 2) {
			fragment.loadPosts(fragment.userId, "involved", false, false);
		}else if (fragment.tabIndex == 3) {
			fragment.loadPosts(fragment.userId, "recommend",  false,false);
		} else if(fragment.tabIndex == 4 && fragment.subTabIndex == 0){
			fragment.loadFavorites(false);
		}else if(fragment.tabIndex == 4 && fragment.subTabIndex == 1){
			fragment.loadServiceItems(false,20);
		}else if(fragment.tabIndex == 4 && fragment.subTabIndex == 2){
			fragment.loadLikedSpItems(false);
		}
		// Also true when no branch matches, e.g. tab 4 with subTabIndex 3, though nothing was
		// loaded.
		return true;
	}

}
