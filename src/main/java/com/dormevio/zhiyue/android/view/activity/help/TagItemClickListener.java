/*
 * Handles taps on a tag in the selector, in one of two modes set by the activity. In multi-choice
 * mode it toggles the tag in three shared structures, selectedViews, selectedTagIds and
 * selectedTagNames, and allows up to three tags. In single-choice mode it keeps one selected view
 * and its tagId. Each path updates the submit button to match whether anything is selected.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagItemClickListener implements View.OnClickListener {
	final HelpTagSelectorActivity.TagChildAdapter adapter;
	final HelpTagSelectorActivity.TagChildAdapter.ChildHolder holder;
	final ClipTagFilterMeta meta;

	TagItemClickListener(HelpTagSelectorActivity.TagChildAdapter adapter, HelpTagSelectorActivity.TagChildAdapter.ChildHolder holder, ClipTagFilterMeta meta) {
		this.adapter = adapter;
		this.holder = holder;
		this.meta = meta;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!adapter.activity.singleChoice) {
			// The map uses each view as both key and value, so a hit means this exact view is
			// already selected.
			View selectedView = adapter.activity.selectedViews.get(view);
			int selectedCount = adapter.activity.selectedTagIds.size();
			if (selectedView == view) {
				holder.tagView.setActivated(false);
				adapter.activity.selectedTagIds.remove(meta.getTagId());
				adapter.activity.selectedTagNames.remove(meta.getName());
				adapter.activity.selectedViews.remove(view);
				// The submit button stays enabled while at least one tag is still selected.
				if (adapter.activity.selectedTagIds.size() == 0) {
					adapter.activity.updateSubmitButton(false);
				} else {
					adapter.activity.updateSubmitButton(true);
				}
			} else if (selectedCount > 2) {
				ToastUtils.showToast(adapter.activity, "最多只能选三个标签");
			} else {
				holder.tagView.setActivated(true);
				// Removing before adding keeps each id, name and view listed only once, even if
				// they were somehow present already.
				adapter.activity.selectedViews.remove(view);
				adapter.activity.selectedTagIds.remove(meta.getTagId());
				adapter.activity.selectedTagNames.remove(meta.getName());
				adapter.activity.selectedViews.put(view, view);
				adapter.activity.selectedTagIds.add(meta.getTagId());
				adapter.activity.selectedTagNames.add(meta.getName());
				adapter.activity.updateSubmitButton(true);
			}
		} else {
			// With nothing selected yet, this tag becomes the selection.
			if (adapter.activity.selectedView == null) {
				adapter.activity.selectedView = holder.tagView;
				holder.tagView.setActivated(true);
				adapter.activity.tagId = meta.getTagId();
				adapter.activity.updateSubmitButton(true);
			} else if (adapter.activity.selectedView != holder.tagView) {
				adapter.activity.selectedView.setActivated(false);
				holder.tagView.setActivated(true);
				adapter.activity.selectedView = holder.tagView;
				adapter.activity.tagId = meta.getTagId();
				adapter.activity.updateSubmitButton(true);
			} else {
				// Tapping the selected tag again clears it, resets tagId to an empty string and
				// disables submit.
				holder.tagView.setActivated(false);
				adapter.activity.selectedView = null;
				adapter.activity.tagId = "";
				adapter.activity.updateSubmitButton(false);
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
