/*
 * Keeps a Spinner's entries in step with one clip's tags. loadTags finds the clip by id in
 * appClips, fills data with display names and tags with the matching Tag objects, then sets a new
 * ClipSpinnerAdapter over the names. Spinner position i maps to tags.get(i), which the getters and
 * selectTag rely on.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.widget.Spinner;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.activity.admin.ClipSpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClipTagHelper {

	Spinner spinner;
	ClipMetaList appClips;
	Activity activity;
	/**
	 * data holds the spinner labels and tags the matching Tag objects, index for index, after
	 * loadTags.
	 */
	List<String> data;
	List<ClipMeta.Tag> tags;

	public ClipTagHelper(Activity activity, Spinner spinner,
			ClipMetaList appClips) {
		this.activity = activity;
		this.appClips = appClips;
		this.spinner = spinner;

		initData();

		// This single empty entry has no matching tag, so both getters return empty strings until
		// loadTags runs.
		data.add("");
		this.spinner.setAdapter(new ClipSpinnerAdapter(activity,
				android.R.layout.simple_spinner_item,
				data.toArray(new String[data.size()]),
				activity.getLayoutInflater(), activity.getResources(),
				this.spinner, false));
	}

	public String getSelectedId() {
		// A position with no tag, such as the lone entry set by the constructor or clear, yields
		// an empty string.
		if (spinner.getSelectedItemPosition() >= tags.size()) {
			return "";
		} else {
			return tags.get(spinner.getSelectedItemPosition()).getId();
		}
	}

	public String getSelectedName() {
		if (spinner.getSelectedItemPosition() >= tags.size()) {
			return "";
		} else {
			return tags.get(spinner.getSelectedItemPosition()).getName();
		}
	}
	
	private void initData(){
		data = new ArrayList<String>(0);
		tags = new ArrayList<ClipMeta.Tag>(0);
	}
	
	public void clear(){
		initData();
		data.add("");
		spinner.setAdapter(new ClipSpinnerAdapter(activity,
				android.R.layout.simple_spinner_item,
				data.toArray(new String[data.size()]),
				activity.getLayoutInflater(), activity.getResources(),
				spinner, false));
	}

	public void loadTags(String clipId, boolean autoSelect, boolean homepage) {
		initData();
		// A blank clip id empties both lists and returns before setAdapter, so the spinner keeps
		// its previous adapter.
		if (StringUtils.isBlank(clipId)) {
			return;
		}

		// 查找Tags
		List<ClipMeta.Tag> tempTags = null;
		// The first clip with a matching id wins; if none matches, tempTags stays null and the
		// clip counts as having no tags.
		for (ClipMeta c : appClips) {
			if (c.getId().equals(clipId)) {
				tempTags = c.getTags();
				break;
			}
		}

		// The label is the home page string by default, the "no tag" string when there are no
		// tags, and empty when homepage is set and tags exist.
		String blankTag = activity.getString(R.string.post_clip_home_page);

		// 没有Tags“无标签”
		if (tempTags == null || tempTags.size() == 0)
		{
			blankTag = activity.getString(R.string.post_tag_none);
		}else if (homepage) {
			// 需要频道首页 直接为空
			blankTag = "";
		}

		data.add(blankTag);
		// The placeholder's empty id makes position 0 read as no tag selected.
		ClipMeta.Tag defaultBlankTag = new ClipMeta.Tag();
		defaultBlankTag.setName(blankTag);
		defaultBlankTag.setId("");
		tags.add(defaultBlankTag);
		if (tempTags != null && tempTags.size() > 0) {
			for (ClipMeta.Tag tagMeta : tempTags) {
				data.add(tagMeta.getName());
				tags.add(tagMeta);
			}
		}

		// With autoSelect, only the placeholder (size 1) makes the spinner unclickable; two or
		// more entries make it clickable.
		if (autoSelect) {
			if (data.size() >= 2) {
				spinner.setClickable(true);
			} else {
				spinner.setClickable(false);
			}
		}

		spinner.setAdapter(new ClipSpinnerAdapter(activity,
				android.R.layout.simple_spinner_item,
				data.toArray(new String[data.size()]),
				activity.getLayoutInflater(), activity.getResources(),
				spinner, homepage));
	}

	/**
	 * Blank or unknown ids map to 0, the placeholder position.
	 */
	private int indexOfTag(String id) {
		if (StringUtils.isBlank(id)) {
			return 0;
		}
		int i = 0;
		for (ClipMeta.Tag t : tags) {
			if (t.getId().equals(id)) {
				return i;
			}
			i++;
		}
		return 0;
	}

	public boolean hasTags() {
		// More than one entry means at least one real tag besides the placeholder.
		return tags.size() > 1;
	}

	public void setClickable(boolean clickable) {
		spinner.setClickable(clickable);
	}

	public void selectTag(String tagId) {
		if (!StringUtils.isBlank(tagId)) {
			int index = indexOfTag(tagId);
			if (index >= 0) {
				spinner.setSelection(index);
			}
		} else {
			spinner.setSelection(0);
		}

	}
}
