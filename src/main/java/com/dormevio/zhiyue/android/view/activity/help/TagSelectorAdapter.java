/*
 * List adapter for tag groups in the selector. Its rows are created from one layout by the base
 * class, and its holders are the activity's TagGroupHolder, which holds the row view, the group
 * name text and the grid of child tags that TagGroupBinder fills in.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

class TagSelectorAdapter extends ListItemSupport<ClipTagFilterMeta> {
	final HelpTagSelectorActivity activity;

	TagSelectorAdapter(HelpTagSelectorActivity activity, Activity context, int layout, View footerView, View footerViewLoading, ListView actualListView, ListItemSupport.ItemBinder itemBinder) {
		// Only the context, layout and binder reach the base class.
		super(context, layout, itemBinder);
		this.activity = activity;
	}

	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View convertView) {
		// TagGroupHolder is an inner class of the activity, so it needs an activity instance to be
		// created.
		HelpTagSelectorActivity.TagGroupHolder holder = activity.new TagGroupHolder();
		holder.itemView = convertView;
		holder.nameView = (TextView) convertView.findViewById(R.id.tv_hutsi_tag_name);
		holder.gridView = (GridView) convertView.findViewById(R.id.gv_hutsi_tag);
		return holder;
	}
}
