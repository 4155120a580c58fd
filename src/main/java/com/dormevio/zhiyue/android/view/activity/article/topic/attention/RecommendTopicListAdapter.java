/*
 * Supplies the generic list adapter with the topic rows' view holder; everything else passes
 * through to BaseListAdapter unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

class RecommendTopicListAdapter extends BaseListAdapter<TopicListBean> {
    final RecommendTopicFragment fragment;

    /**
     * The fragment is kept only to create the inner TopicViewHolder; the other arguments go
     * straight to the superclass.
     */
    RecommendTopicListAdapter(RecommendTopicFragment fragment, Activity context, int itemLyoutId, LoadMoreListView listView, View header, ListItemSupport.ItemBinder itemBinder, BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(context, itemLyoutId, listView, header, itemBinder, loadMoreListener);
        this.fragment = fragment;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        RecommendTopicFragment.TopicViewHolder topicViewHolder = fragment.new TopicViewHolder();
        topicViewHolder.portrait = (RoundImageView) view.findViewById(R.id.riv_ifa_portrait);
        topicViewHolder.title = (TextView) view.findViewById(R.id.tv_ifa_title);
        topicViewHolder.desc = (TextView) view.findViewById(R.id.tv_ifa_desc);
        topicViewHolder.joinCount = (TextView) view.findViewById(R.id.tv_ifa_join);
        topicViewHolder.dynamicCount = (TextView) view.findViewById(R.id.tv_ifa_dynamic);
        return topicViewHolder;
    }
}
