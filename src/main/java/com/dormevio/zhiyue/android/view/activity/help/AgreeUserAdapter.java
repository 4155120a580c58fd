/*
 * Builds the view holders for a paged list of users who agreed with a help article. The holders
 * come from the owning activity, so the list rows and the activity share one holder type. The base
 * adapter gets the row layout, the list, the load-more footer, the binder and the paging listener,
 * and it decides when to create holders and when to ask for more pages.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class AgreeUserAdapter extends BaseListAdapter {
	final HelpArticleUsersActivity activity;

	AgreeUserAdapter(HelpArticleUsersActivity activity, Activity context, int layout, LoadMoreListView list, View loadMoreView, ListItemSupport.ItemBinder binder,
			BaseListAdapter.LoadMoreListener listener) {
		super(context, layout, list, loadMoreView, binder, listener);
		this.activity = activity;
	}

	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View view) {
		// UserViewHolder is an inner class of the activity, so it needs an activity instance to be
		// created. The binder only sees the holder fields, so the id given to each field decides
		// which row view that field fills.
		HelpArticleUsersActivity.UserViewHolder viewHolder = activity.new UserViewHolder();
		viewHolder.avatarView = (ImageView) view.findViewById(R.id.iv_agreeuser_avatar);
		viewHolder.nameView = (TextView) view.findViewById(R.id.tv_agreeuser_name);
		viewHolder.timeView = (TextView) view.findViewById(R.id.tv_agreeuser_level);
		viewHolder.descView = (TextView) view.findViewById(R.id.tv_agreeuser_desc);
		viewHolder.countView = (TextView) view.findViewById(R.id.tv_agreeuser_time);
		viewHolder.dividerView = view.findViewById(R.id.ll_ali_talent);
		return viewHolder;
	}
}
