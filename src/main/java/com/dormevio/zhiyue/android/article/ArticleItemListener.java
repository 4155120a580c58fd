/*
 * Routes taps on profile feed rows to the controller. Taps on articles, sp items and orders each
 * open a confirm dialog there, while a service-item tap reloads the current tab from the start.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;

/**
 * 用户个人页面点击事件监听
 */
class ArticleItemListener implements ProfileFeedAdapter.ItemActionListener {
    final OtherProfileActivitiesController controller;

    ArticleItemListener(OtherProfileActivitiesController controller) {
        this.controller = controller;
    }

    @Override
    public void onArticleClick(Article article, Context context, View view) {
        controller.confirmCancelArticle(article, context, view);
    }

    @Override
    public void onServiceItemClick(View view) {
        // Calling loadTabData with refresh set keeps the current tabIndex instead of resetting it
        // from tabType.
        controller.loadTabData(0, true);
    }

    @Override
    public void onSpItemClick(SpItem spItem, Context context, View view) {
        controller.confirmCancelSp(spItem, context, view);
    }

    @Override
    public void onOrderItemClick(OrderItemMeta order, Context context, View view) {
        controller.confirmDeleteOrder(order, context, view);
    }
}
