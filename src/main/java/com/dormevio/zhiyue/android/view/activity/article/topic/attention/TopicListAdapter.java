/*
 * List adapter for the followed-topics fragment. The base adapter receives the layout, list view,
 * header, binder and load listener, and this subclass only builds view holders. createViewHolder
 * looks up each row's views once and stores them in an AttentionViewHolder, which TopicItemBinder
 * later reads from the row's tag.
 */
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
                     View header, ListItemSupport.ItemBinder itemBinder,
                     BaseListAdapter.LoadMoreListener loadMoreListener) {
        super(activity, layoutId, listView, header, itemBinder, loadMoreListener);
        this.fragment = topicListFragment;
    }

    @Override
    public ListItemSupport.BaseViewHolder createViewHolder(View view) {
        // AttentionViewHolder is an inner class of the fragment, so creating one needs a fragment
        // instance; that is why the fragment is kept in this adapter.
        AttentionTopicFragment.AttentionViewHolder holder = this.fragment.new AttentionViewHolder();
        holder.portrait = ((RoundImageView) view.findViewById(R.id.riv_ifa_portrait));
        // This is the same title id the post screen's topic labels use, so item_fragment_attention
        // must contain a view with that id.
        holder.title = ((TextView) view.findViewById(R.id.tv_fain_subject_title));
        holder.desc = ((TextView) view.findViewById(R.id.tv_ifa_desc));
        holder.joinCountText = ((TextView) view.findViewById(R.id.tv_ifa_join));
        holder.dynamicCountText = ((TextView) view.findViewById(R.id.tv_ifa_dynamic));
        holder.titleLayout = ((LinearLayout) view.findViewById(R.id.tv_ifa_title));
        return holder;
    }

    final AttentionTopicFragment fragment;
}
