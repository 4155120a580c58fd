/*
 * Forwards feed item actions from CorporateFeedAdapter to the controller. Article, sp and shop
 * actions each open the matching confirmation for removing a favorite or a like, passing the
 * context and item view through unchanged. A service action triggers a refresh.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.Article;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.sp.SpItem;

class ItemActionCallback implements CorporateFeedAdapter.ItemActionListener {
    final CorporateHomeLoadController controller;

    ItemActionCallback(CorporateHomeLoadController controller) { this.controller = controller; }

    @Override
    public void onArticleAction(Article article, Context context, View item) {
        controller.confirmCancelFavoriteArticle(article, context, item);
    }

    @Override
    public void onSpAction(SpItem sp, Context context, View item) {
        controller.confirmCancelFavoriteItem(sp, context, item);
    }

    @Override
    public void onShopAction(OrderItemMeta order, Context context, View item) {
        controller.confirmDeleteLike(order, context, item);
    }

    @Override
    public void onServiceAction(View v) {
        // Refreshes the list for the current order type, with both flags passed as true.
        controller.refreshByOrderType(true, true);
    }
}
