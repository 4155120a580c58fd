/*
 * Adapter that shows one fixed page of a shared ClipPager. Every lookup passes the page index
 * given at construction, so several adapters can show different pages of one clip list.
 */
package com.dormevio.zhiyue.android.view.navigation.adapter;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.clip.model.ClipRenderState;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipPager;

/**
 * クリップアダプター（グリッド表示用）。ページング対応。
 */
public abstract class PagedClipAdapter extends ClipAdapterBase {
	private final ClipPager pager;
	private final int page;

	public PagedClipAdapter(ClipRenderState navigator, ClipPager pager, int pageIndex) {
		super(navigator);
		this.pager = pager;
		this.page = pageIndex;
	}

	@Override
	public ClipMeta getClipMeta(int position) {
		return pager.getClipAt(page, position);
	}

	@Override
	public int getCount() {
		// A short last page yields fewer items, and a page past the end yields zero.
		return pager.getItemCountInPage(page);
	}

	@Override
	public Object getItem(int position) {
		return pager.getClipAt(page, position);
	}

}
