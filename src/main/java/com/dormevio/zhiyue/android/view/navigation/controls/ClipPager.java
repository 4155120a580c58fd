/*
 * Splits a clip list into fixed-size pages. PagedClipAdapter reads page counts and items through
 * it by page number.
 */
package com.dormevio.zhiyue.android.view.navigation.controls;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

import java.util.List;

/**
 * ページ処理を担当。<br>
 * 指定されたクリップリストをページサイズに従って指定ページの内容を返す
 */
public class ClipPager {
	public final int pageSize;

	List<ClipMeta> clips;

	public ClipPager(List<ClipMeta> clips, int pageSize) {
		this.clips = clips;
		this.pageSize = pageSize;
	}

	public void setClips(List<ClipMeta> clips) {
		this.clips = clips;
	}

	/**
	 * ページの数を返す
	 */
	public int getPageCount() {
		if (clips == null)
			return 0;
		// Ceiling division: 10 clips with size 4 give 10/4 = 2, and since 8 < 10, one more page is
		// added, making 3.
		int pageCount = clips.size() / pageSize;
		if (pageSize * pageCount < clips.size())
			pageCount++;
		return pageCount;
	}

	/**
	 * 指定されたページのクリップ数を返す
	 */
	public int getItemCountInPage(int page) {
		if (clips == null)
			return 0;
		// With 10 clips and size 4, page 2 gives 10 - 8 = 2 items, and page 3 gives -2, which is
		// returned as 0.
		int itemCount = clips.size() - page * pageSize;
		if (itemCount < 0)
			return 0;
		return Math.min(itemCount, pageSize);
	}

	/**
	 * 指定されたページの指定された番号のクリップを返す
	 */
	public ClipMeta getClipAt(int page, int index) {
		if (clips == null || clips.size() == 0)
			return null;
		// Page 1, index 3, with size 4 maps to list index 7. Indexes past the end return null.
		int absoluteIndex = index + page * pageSize;
		if (absoluteIndex >= clips.size())
			return null;
		return clips.get(absoluteIndex);
	}
}
