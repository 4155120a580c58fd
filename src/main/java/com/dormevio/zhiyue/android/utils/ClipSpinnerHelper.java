/*
 * Keeps a spinner's clip choices in two parallel lists: display names in data and ClipMeta objects
 * in clipMetas. Index 0 of each is always a blank entry with an empty id. The constructor fills
 * both from the given list, skipping clips the filter excludes, and addClips appends more the same
 * way. The getters map the spinner's selected position straight into clipMetas, so the adapter
 * must list items in the same order.
 */
package com.dormevio.zhiyue.android.utils;

import android.widget.Spinner;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.activity.admin.ClipSpinnerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClipSpinnerHelper {

	public static interface ClipFilter {
		public boolean shouldExclude(ClipMeta clip);
	}

	Spinner spinner;
	List<String> data;
	List<ClipMeta> clipMetas;
	ClipFilter filter;

	public ClipSpinnerHelper(Spinner spinner, ClipMetaList clipMetaList,
			ClipFilter filter) {
		this.filter = filter;
		this.spinner = spinner;
		data = buildItems(clipMetaList);

	}

	public String[] getItems() {
		return data.toArray(new String[data.size()]);
	}

	public void setAdapter(ClipSpinnerAdapter adapter) {
		spinner.setAdapter(adapter);
	}

	public String getClipId() {
		return clipMetas.get(spinner.getSelectedItemPosition()).getId();
	}

	public boolean isNoneAllSelected(){
		return clipMetas.get(spinner.getSelectedItemPosition()).isNoneAll();
	}

	public String getClipName(){
		return clipMetas.get(spinner.getSelectedItemPosition()).getName();
	}

	private List<String> buildItems(ClipMetaList clipMetaList) {
		List<String> items = new ArrayList<String>(0);
		clipMetas = new ArrayList<ClipMeta>(0);

		items.add("");
		ClipMeta clipMeta = new ClipMeta();
		clipMeta.setId("");
		clipMetas.add(clipMeta);
		if (clipMetaList == null) {
			return items;
		}
		
		for (ClipMeta clip : clipMetaList) {
			// The filter is called for every clip, so it must be non-null whenever the list has
			// entries.
			if (filter.shouldExclude(clip)) {
				continue;
			}
			items.add(clip.getName());
			clipMetas.add(clip);
		}
		return items;
	}

	/**
	 * Appends only once the constructor has built the lists, and nothing here tells the spinner's
	 * adapter about the new items.
	 */
	public void addClips(Collection<ClipMeta> clipMetas) {
		if (data == null) {
			return;
		}
		if (this.clipMetas == null) {
			return;
		}
		if (spinner == null) {
			return;
		}
		for (ClipMeta clip : clipMetas) {
			if (filter.shouldExclude(clip)) {
				continue;
			}
			data.add(clip.getName());
			this.clipMetas.add(clip);
		}
	}

	/**
	 * Returns the position of the first clip with this id, or 0 (the blank entry) when the id is
	 * blank or not found, so the result is never negative.
	 */
	private int indexOfId(String clipId) {
		if (StringUtils.isBlank(clipId)) {
			return 0;
		}
		int ix = 0;
		for (ClipMeta cm : clipMetas) {
			if (cm.getId().equals(clipId)) {
				return ix;
			}
			ix++;
		}
		return 0;
	}

	public void setClickable(boolean clickable) {
		spinner.setClickable(clickable);
	}

	public void selectById(String clipId) {
		if (StringUtils.isBlank(clipId)) {
			return;
		}
		int ix = indexOfId(clipId);
		if (ix >= 0) {
			spinner.setSelection(ix);
		}
	}
}
