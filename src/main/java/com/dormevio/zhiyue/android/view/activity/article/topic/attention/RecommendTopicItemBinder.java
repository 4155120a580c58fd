/*
 * Copies a topic's image, title, description and counts into a row's holder and gives the row a
 * click listener that opens that topic.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * Fills one row from a TopicListBean. The row's tag must be the TopicViewHolder that
 * RecommendTopicListAdapter created.
 */
class RecommendTopicItemBinder implements ListItemSupport.ItemBinder<TopicListBean> {

    final RecommendTopicFragment fragment;

    RecommendTopicItemBinder(RecommendTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view, final TopicListBean topicListBean, ListItemSupport.ItemPosition itemPosition) {
        RecommendTopicFragment.TopicViewHolder tag = (RecommendTopicFragment.TopicViewHolder) view.getTag();
        // With a null holder or bean the row is left untouched, including any click listener from
        // an earlier bind.
        if (null!=tag && null != topicListBean) {
            ImageLoader.getInstance().displayImageUrl(topicListBean.getImageId(), tag.portrait);
            String title = topicListBean.getTitle();
            // The title is wrapped in hash marks: 'abc' is shown as '#abc#'.
            tag.title.setText("#"+title+"#");
            tag.desc.setText(topicListBean.getContent());
            // Counts get a fixed suffix, so an actionCount of 12 reads '12人参与'.
            tag.joinCount.setText(topicListBean.getActionCount() + "人参与");
            tag.dynamicCount.setText(topicListBean.getDynamicCount() + "条动态");
            // A new listener per bind captures this bean and position, so a recycled row opens the
            // topic it currently shows.
            view.setOnClickListener(new TopicClickListener(this,topicListBean,itemPosition));
        }
    }
}
