/*
 * Feeds a single video item to the video pager.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;

import java.util.Collections;
import java.util.List;

/**
 * 没有视频流的视频（其他信息流里的视频帖）的数据源：只有它自己，没有更多。
 */
class SingleVideoLoader implements VideoFeedLoader {

	final List<MixFeedItemBvo> items;

	SingleVideoLoader(MixFeedItemBvo item) {
		items = Collections.singletonList(item);
	}

	@Override
	public void loadData(LoadCallback callback) {
		// Reports success at once without loading, since the one item is already in the list.
		callback.success();
	}

	@Override
	public List<MixFeedItemBvo> getItems() {
		return items;
	}

	/**
	 * With one item there is no position to act on.
	 */
	@Override
	public void selectPosition(int position) {
	}
}
