/*
 * Fills one ranking row from a TopicListBean through the ItemHolder stored in the row's tag. It
 * sets the avatar, optional type icon, title, description and counts, then attaches a click
 * listener that carries this bean and position.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;

/**
 * 在关注列表中的数据
 * 
 */
class RankingTopicItemBinder implements ListItemSupport.ItemBinder<TopicListBean> {
	final RankingTopicFragment fragment;

	RankingTopicItemBinder(RankingTopicFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void bindView(View parent, TopicListBean bean,
                  ListItemSupport.ItemPosition itemPosition) {
		// A row without a holder tag, or a null bean, is left unbound.
		RankingTopicFragment.ItemHolder holder = (RankingTopicFragment.ItemHolder) parent.getTag();
		if (holder == null || bean == null) {
			return;
		}

		// 图标
		ImageLoader.getInstance().displayImageUrl(bean.getImageId(),
				holder.avatarView);

		// The title container is made visible on every bind.
		holder.titleContainer.setVisibility(View.VISIBLE);
		// 主题指示器
		if (StringUtils.hasContent(bean.getTypeIconId())) {
			ImageLoader.getInstance().displayImageUrlRound(bean.getTypeIconId(),
					holder.typeIconView);
			holder.typeIconView.setVisibility(View.VISIBLE);
		} else
			holder.typeIconView.setVisibility(View.GONE);
		// 标题显示
		holder.title.setText(bean.getTitle());
	
		// 描述
		holder.desc.setText(bean.getContent());
		// 参与人数 动态条数
		holder.joinCountView.setText(bean.getActionCount() + "人参与");
		// Counts are shown with their suffixes, e.g. 12 and 3 give "12人参与" and "3条动态".
		holder.dynamicCountView.setText(bean.getDynamicCount() + "条动态");
		// A new listener replaces the previous one on each bind, so clicks always use the bean
		// last bound to this row.
		parent.setOnClickListener(new TopicItemClickListener(this,bean, itemPosition));
	
	}
	
}
