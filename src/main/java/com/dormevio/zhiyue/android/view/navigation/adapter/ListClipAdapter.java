/*
 * Adapter over a ClipMetaList that shows every clip with no paging. setClips swaps the list and
 * calls notifyDataSetChanged, which clears the inherited view cache so all items are rebuilt.
 * bindImage does nothing, leaving image views at their layout size.
 */
package com.dormevio.zhiyue.android.view.navigation.adapter;

import android.widget.ImageView;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipImageSize;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;

/**
 * クリップアダプター（リスト表示用）。
 */
public class ListClipAdapter extends ClipAdapterBase {
	private ClipMetaList appClips;

	public ListClipAdapter(ClipRenderState navigator, ClipMetaList appClips) {
		super(navigator);
		this.appClips = appClips;
	}

	public void setClips(ClipMetaList appClips) {
		this.appClips = appClips;
		notifyDataSetChanged();
	}

	@Override
	public ClipMeta getClipMeta(int position) {
		return appClips.get(position);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		if (appClips == null)
			return 0;
		else
			return appClips.size();
	}

	@Override
	public Object getItem(int position) {
		return appClips == null ? null : appClips.get(position);
	}

    @Override
    protected void bindImage(ImageView img, ClipImageSize imgSize) {
    }
}
