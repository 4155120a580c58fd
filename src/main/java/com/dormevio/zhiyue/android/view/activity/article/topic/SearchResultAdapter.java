/*
 * Provides the list adapter for the subject picker's search results. It hands the layout, list
 * view, empty view, binder and load-more listener to BaseListAdapter and only supplies the view
 * holder. The holder is an inner SubjectResultHolder of the owning activity. It looks up the same
 * view ids as SubjectListAdapter, so the search and subject lists fill the same holder fields that
 * both binders cast to.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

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

/**
 * Rows of subjects in the picker, each held by a SubjectResultHolder.
 */
class SearchResultAdapter extends BaseListAdapter<TopicListBean> {
    final SubjectSearchActivity owner;

    SearchResultAdapter(SubjectSearchActivity owner, Activity activity, int layoutId, LoadMoreListView listView, View emptyView,
            BaseListAdapter.LoadMoreListener loadMoreListener, ListItemSupport.ItemBinder itemBinder) {
        // This constructor takes itemBinder after loadMoreListener, but super receives them in the
        // opposite order.
        super(activity, layoutId, listView, emptyView, itemBinder, loadMoreListener);
        this.owner = owner;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // The owner.new form is required because SubjectResultHolder is an inner, non-static class
        // of SubjectSearchActivity.
        SubjectSearchActivity.SubjectResultHolder holder = owner.new SubjectResultHolder();
        holder.avatarView = (RoundImageView) view.findViewById(R.id.riv_ifa_portrait);
        // itemContainer is filled here but is not read by SearchResultBinder.
        holder.itemContainer = (LinearLayout) view.findViewById(R.id.tv_ifa_title);
        holder.nameText = (TextView) view.findViewById(R.id.tv_fain_subject_title);
        holder.iconView = (ImageView) view.findViewById(R.id.iv_fain_subject_icon);
        holder.descText = (TextView) view.findViewById(R.id.tv_ifa_desc);
        holder.countText = (TextView) view.findViewById(R.id.tv_ifa_join);
        holder.timeText = (TextView) view.findViewById(R.id.tv_ifa_dynamic);
        return holder;
    }
}
