/*
 * Binds one tag group row in the tag selector: the group name and a grid of its child tags. Each
 * grid keeps its own child adapter in a view tag, so rows that the list reuses get new data
 * without a new adapter.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.view.commen.BaseFeedItemHolder;

class TagGroupBinder extends BaseFeedItemHolder {
	final HelpTagSelectorActivity activity;

	TagGroupBinder(HelpTagSelectorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void bindView(View view, Object meta) {
		bindTag(view, (ClipTagFilterMeta) meta);
	}

	/**
	 * A null meta leaves the row as it was. The view must already hold a TagGroupHolder as its
	 * tag.
	 */
	public void bindTag(View view, ClipTagFilterMeta meta) {
		if (meta != null) {
			HelpTagSelectorActivity.TagGroupHolder holder = (HelpTagSelectorActivity.TagGroupHolder) view.getTag();
			holder.nameView.setText(meta.getName());
			// the child adapter is cached on the grid view
			HelpTagSelectorActivity.TagChildAdapter adapter = (HelpTagSelectorActivity.TagChildAdapter) holder.gridView.getTag(R.drawable.key_ico);
			if (adapter == null) {
				adapter = activity.new TagChildAdapter(activity.getActivity());
				holder.gridView.setTag(R.drawable.key_ico, adapter);
			}
			holder.gridView.setAdapter(adapter);
			// The group's tag id goes along with the children, so the child adapter knows which
			// group they belong to.
			adapter.setChildren(meta.getChildren(), meta.getTagId());

			Context context = view.getContext();
			// One third of the screen width minus 16dp of padding on each side. For example,
			// 1080px at density 3 gives (1080 - 96) / 3 = 328, which is not below 6.6dp (19.8px),
			// so spacing stays as the layout set it.
			float hSpace = (view.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(context, 16f) * 2) / 3;
			if (hSpace < DisplayUtils.dp2px(context, 6.6f)) {
				holder.gridView.setHorizontalSpacing((int) hSpace);
			}
			// The adapter may be reused from an earlier bind, so it is told explicitly that its
			// children changed.
			adapter.notifyDataSetChanged();
		}
	}

}
