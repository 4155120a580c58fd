/*
 * Applies one ranking page to RankingTopicFragment: its list, its paging cursor and the
 * followed-topics header title. It works like the attention callback without the login panel. An
 * empty refresh keeps rows already on screen. A failed first load shows the host activity's error
 * view, whose button retries through RankingRetryListener.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicAttentionMain;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

/**
 * 排行榜展示的回调
 * 
 */
class RankingLoadCallback implements AsyncQueryTask.LoadCallback {
	final RankingTopicFragment fragment;
	final boolean refresh;

	RankingLoadCallback(RankingTopicFragment _fragment, boolean _refresh) {
		fragment = _fragment;
		refresh = _refresh;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception e, Object obj, int secondaryType) {
		handleResult(e, (TopicAttentionMain) obj, secondaryType);
	}

	public void handleResult(Exception e, TopicAttentionMain n,
			int secondaryType) {
		// Late results for a missing or finishing activity are ignored.
		if (fragment.activity == null || fragment.activity.isFinishing()) {
			return;
		}

		fragment.adapter.finishLoading();

		// Removes the error footer added by a previous failure before showing new content.
		if (fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
			fragment.listView.getRefreshableView().removeFooterView(fragment.hostActivity
					.getErrorView());
		}

		if (e == null && null != n) {
			// Stores the next cursor; -1 means there are no further pages.
			fragment.offset = n.getNext();
			int followedCnt = n.getFollowedCnt();
			// The count is appended only when positive, e.g. 5 gives "我关注的话题(5)" and 0 gives the
			// bare title.
			if (followedCnt < 1) {
					fragment.followedTitle.setText("我关注的话题");
			}else{
					fragment.followedTitle.setText("我关注的话题("+followedCnt+")");
			}

			List<TopicListBean> items = n.getItems();

			// 下拉刷新调用
			if (refresh) {
				// 刷新的时候有数据
				if (null != items && items.size() > 0) {
					fragment.adapter.setData(items);
					fragment.adapter.setHasMore(n.getNext() != -1);
				} else {
					// An empty refresh shows the empty text only if the adapter holds nothing;
					// otherwise the existing rows stay and paging stops.
					if (fragment.adapter.getData()==null||fragment.adapter.getData().size() == 0) {
						// 没有数据
						fragment.adapter.showEmptyText(
								"");
					}else{
						   fragment.adapter.setHasMore(false);
					}
				}
			} else {
				// 已到达底部 刷新时
				fragment.adapter.appendData(items);
				// hasMore follows the cursor, e.g. next=60 keeps loading on and -1 turns it off.
				fragment.adapter.setHasMore(n.getNext() != -1);
			}

		} else {
			// If rows are already visible, a failure only stops paging rather than covering them
			// with the error view.
			if (fragment.adapter.getData().size() > 0) {
				// 展示数据不添加错误监听
				fragment.adapter.setHasMore(false);
			}else{
				// 错误
				fragment.listView.getRefreshableView().addFooterView(fragment.hostActivity
						.getErrorView());
				// The retry listener gets this callback so it can reach the fragment's adapter.
				fragment.hostActivity.getErrorView()
						.findViewById(R.id.bt_dle_action)
						.setOnClickListener(new RankingRetryListener(this));
						fragment.adapter.showEmptyText(
						"");
			
			}
		
		}
	}

}
