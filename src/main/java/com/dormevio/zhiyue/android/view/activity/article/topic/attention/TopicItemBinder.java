/*
 * Item binder for the followed-topics list. It fills the AttentionViewHolder taken from the row's
 * tag with the topic's image, title, description, participant count and post count, and attaches a
 * TopicItemTapListener that opens the topic.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

// 话题渲染，对图片和文本进行绑定

class TopicItemBinder implements ListItemSupport.ItemBinder<TopicListBean> {

    TopicItemBinder(AttentionTopicFragment attentionTopicFragment) {
        fragment = attentionTopicFragment;
    }

    public void bindView(View view, TopicListBean topicListBean,
                     ListItemSupport.ItemPosition itemPosition) {
        AttentionTopicFragment.AttentionViewHolder holder =
                (AttentionTopicFragment.AttentionViewHolder) view.getTag();
        // A row with no holder tag, or a null bean, keeps its earlier content, including its old
        // click listener.
        if ((holder != null) && (topicListBean != null)) {

            // 渲染图片
            ImageLoader.getInstance().displayImageUrl(topicListBean.getImageId(),
                    holder.portrait);

            // 渲染标题
            String str = topicListBean.getTitle();
            // Prefixing an empty string turns a null title into the text "null" instead of passing
            // null to setText.
            holder.title.setText("" + str);
            holder.desc.setText(topicListBean.getContent());

            // 参与人数和动态数量
            holder.joinCountText.setText(topicListBean.getActionCount() + "人参与");
            holder.dynamicCountText.setText(topicListBean.getDynamicCount() + "条动态");
            holder.titleLayout.setVisibility(View.VISIBLE);

            // 点击进入话题列表
            view.setOnClickListener(new TopicItemTapListener(this, topicListBean, itemPosition));
        }
    }

    final AttentionTopicFragment fragment;

}
