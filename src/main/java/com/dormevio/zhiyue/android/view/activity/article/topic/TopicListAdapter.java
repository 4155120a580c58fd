/*
 * List adapter for a topic's feed. It picks each row's layout from that row's item and builds view
 * holders through FeedItemActionHelper, leaving paging and binding to the base adapter with the
 * supplied binder and load-more listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class TopicListAdapter extends BaseListAdapter {


	final TopicMainNewActivityController owner;

	TopicListAdapter(TopicMainNewActivityController owner, Activity context, LoadMoreListView listView, View empty, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener listener) {
		super(context, listView, empty, itemBinder, listener);
		this.owner = owner;
	}

	@Override
	protected int getItemLayout(Object o) {
		return layoutIdFor((MixFeedItemBvo)o);
	}

	protected int layoutIdFor(MixFeedItemBvo item) {
		// Null items get the invalid-item layout instead of a lookup; every other topic row asks
		// the helper with true.
		return item != null ? FeedItemActionHelper.getLayoutId(item, true)
				: R.layout.feed_item_invalid;
	}

	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View contentView, int layoutId) {
		// A new helper, tied to the controller's activity, is made for each holder.
		return new FeedItemActionHelper(owner.activity).createViewHolder(contentView, layoutId);
	}

}
