package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

class TopicListAdapter extends BaseListAdapter<TopicListBean> {

    TopicListAdapter(AttentionTopicFragment topicListFragment, Activity activity,
                     int layoutId, LoadMoreListView listView,
                     View paramView, ListItemSupport.ItemBinder itemBinder,
                     BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(activity, layoutId, listView, paramView, itemBinder, loadMoreListener);
        this.fragment = topicListFragment;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View paramView) {
        // AttentionViewHolder is an inner class, so it needs a fragment instance to be created.
        AttentionTopicFragment.AttentionViewHolder localAttentionViewHolder = this.fragment.new AttentionViewHolder();
        localAttentionViewHolder.portrait = ((RoundImageView) paramView.findViewById(R.id.riv_ifa_portrait));
        localAttentionViewHolder.title = ((TextView) paramView.findViewById(R.id.tv_fain_subject_title));
        localAttentionViewHolder.desc = ((TextView) paramView.findViewById(R.id.tv_ifa_desc));
        localAttentionViewHolder.joinCountText = ((TextView) paramView.findViewById(R.id.tv_ifa_join));
        localAttentionViewHolder.dynamicCountText = ((TextView) paramView.findViewById(R.id.tv_ifa_dynamic));
        // titleLayout takes the view with id tv_ifa_title. That view must be a LinearLayout, or
        // the cast throws.
        localAttentionViewHolder.titleLayout = ((LinearLayout) paramView.findViewById(R.id.tv_ifa_title));
        return localAttentionViewHolder;
    }

    final AttentionTopicFragment fragment;
}
