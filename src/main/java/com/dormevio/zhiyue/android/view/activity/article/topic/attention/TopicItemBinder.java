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

    /**
     * Rows with no AttentionViewHolder tag, or with a null topic, are left unbound. The counts
     * read like "12人参与" and "5条动态".
     */
    public void bindView(View paramView, TopicListBean topicListBean,
                     ListItemSupport.ItemPosition paramItemPosition) {
        AttentionTopicFragment.AttentionViewHolder localAttentionViewHolder =
                (AttentionTopicFragment.AttentionViewHolder) paramView.getTag();
        if ((localAttentionViewHolder != null) && (topicListBean != null)) {

            // 渲染图片
            ImageLoader.getInstance().displayImageUrl(topicListBean.getImageId(),
                    localAttentionViewHolder.portrait);

            // 渲染标题
            String str = topicListBean.getTitle();
            // Concatenating with "" turns a null title into the text "null".
            localAttentionViewHolder.title.setText("" + str);
            localAttentionViewHolder.desc.setText(topicListBean.getContent());

            // 参与人数和动态数量
            localAttentionViewHolder.joinCountText.setText(topicListBean.getActionCount() + "人参与");
            localAttentionViewHolder.dynamicCountText.setText(topicListBean.getDynamicCount() + "条动态");
            // A fresh tap listener is set on every bind, so a reused row opens the topic it
            // currently shows.
            localAttentionViewHolder.titleLayout.setVisibility(View.VISIBLE);

            // 点击进入话题列表
            paramView.setOnClickListener(new TopicItemTapListener(this, topicListBean, paramItemPosition));
        }
    }

    final AttentionTopicFragment fragment;

}
