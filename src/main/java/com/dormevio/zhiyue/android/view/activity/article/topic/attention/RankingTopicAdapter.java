/*
 * List adapter for the topic ranking. It passes the row layout, list view, header view, item
 * binder and paging listener to BaseListAdapter. It also builds the per-row holder that
 * RankingTopicItemBinder later fills with bean data. It keeps the fragment only because the holder
 * is an inner class of it.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

class RankingTopicAdapter extends BaseListAdapter<TopicListBean> {
	final RankingTopicFragment fragment;

	RankingTopicAdapter(RankingTopicFragment _fragment, Activity activity,
						int detailLayoutId, LoadMoreListView lv, View headView,
						ListItemSupport.ItemBinder<TopicListBean> itemBinder,
						BaseListAdapter.LoadMoreListener loadMoreListener) {
		// The header view and paging listener go to the base class, which owns attaching them to
		// the list.
		super(activity, detailLayoutId, lv, headView, itemBinder, loadMoreListener);
		fragment = _fragment;
	}

	@Override
	public ListItemSupport.BaseViewHolder createViewHolder(View view) {

		// ItemHolder is an inner class, so it needs an enclosing fragment instance to be created.
		RankingTopicFragment.ItemHolder holder = fragment.new ItemHolder();
		// 头像
		holder.avatarView = (RoundImageView) view
				.findViewById(R.id.riv_ifa_portrait);
		// 标题
		holder.title = (TextView) view.findViewById(R.id.tv_fain_subject_title);
		// 描述
		holder.desc = (TextView) view.findViewById(R.id.tv_ifa_desc);
		// 参与
		holder.joinCountView = (TextView) view.findViewById(R.id.tv_ifa_join);
		// 动态
		holder.dynamicCountView = (TextView) view
				.findViewById(R.id.tv_ifa_dynamic);
		// 整个标题
		holder.titleContainer = (LinearLayout) view.findViewById(R.id.tv_ifa_title);
		// 类型小图标
		holder.typeIconView = (ImageView) view.findViewById(R.id.iv_fain_subject_icon);
		// Each lookup uses an id from the row layout; a missing id leaves that field null, and
		// bindView would fail on it.
		return holder;
	}

}
