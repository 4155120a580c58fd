package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;

import java.util.List;

/**
 * VideoListShowActivity 用来加载视频流数据的抽象。
 *
 * loadData 触发一次加载；外部用 getItems() 拿最新列表；
 * selectPosition(position) 通知数据源当前 index。
 */
public interface VideoFeedLoader {

	interface LoadCallback {
		/**
		 * Called once a load finishes; the new list is then read through getItems().
		 */
		void success();
	}

	void loadData(LoadCallback callback);

	List<MixFeedItemBvo> getItems();

	/**
	 * position is an index into the list that getItems() returns.
	 */
	void selectPosition(int position);
}
