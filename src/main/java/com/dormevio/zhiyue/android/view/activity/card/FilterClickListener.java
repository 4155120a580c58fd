/*
 * Handles the two actions of the tag filter bar for the adapter's clip. Choosing a filter opens
 * that tag's list through ClipNavigationCallback, with false as the last flag. Opening the filter
 * launches the full selector activity with the clip id, title and clip info. Each selection builds
 * a fresh navigation object.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.activity.main.sub.tagfilter.ClipTagFilterSelectorActivity;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.widget.TagFilterBar;

class FilterClickListener implements TagFilterBar.FilterSelectListener {

	final ClipListAdapter adapter;

	FilterClickListener(ClipListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFilterSelect(ClipTagFilterMeta tagFilterMeta) {
		ClipNavigationCallback navi = new ClipNavigationCallback(
				adapter.host.getContext());
		navi.openTag(adapter.clipInfo, tagFilterMeta.getTagId(),
				tagFilterMeta.getName(), false);
	}

	@Override
	public void onOpenFilter() {
		ClipTagFilterSelectorActivity.launch(adapter.host.getContext(),
				adapter.clipInfo.getClipId(), adapter.clipInfo.getTitle(),adapter.clipInfo);
	}

}
