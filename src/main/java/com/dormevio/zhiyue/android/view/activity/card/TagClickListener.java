/*
 * Opens the tapped tag from the clip's tag bar through a new ClipNavigationCallback, passing the
 * adapter's clip with the tag's id and name.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.widget.ClipTagBar;

class TagClickListener implements ClipTagBar.TagSelectListener {

	final ClipListAdapter adapter;

	TagClickListener(ClipListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onTagSelect(ClipMeta.Tag tag) {
		ClipNavigationCallback navi = new ClipNavigationCallback(
				adapter.host.getContext());
		navi.openTag(adapter.clipInfo, tag.getId(), tag.getName());
	}

}
