/*
 * Shows the user's liked shop items on the profile list. After a load it ends the refresh and
 * removes an empty-state footer. It then wraps each OrderItemMeta in a MixFeedItemBvo of type
 * "shop" and replaces the controller's data with them. It keeps the whole OrderItemMetas on the
 * controller as orderItems, and OrderLikeQuery later passes that object to the like manager when
 * loading more. Errors and empty results show the empty-state footer only on the user's own
 * profile.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class CollectShopCallback implements AsyncQueryTask.LoadCallback {
    final OtherProfileActivitiesController fragment;

    CollectShopCallback(OtherProfileActivitiesController otherProfileActivitiesController) {
        this.fragment = otherProfileActivitiesController;
    }

    @Override
    public void handle(Exception exception, Object obj, int i) {
        // The cast is outside the try block, so a wrong result type throws here instead of being
        // logged.
        onCollectShopLoaded(exception, (OrderItemMetas) obj, i);
    }

    @Override
    public void onBegin() {
    }

    public void onCollectShopLoaded(Exception error, OrderItemMetas orderItemMetas, int i) {
        try {
            this.fragment.completeRefreshIfRefreshing();
            if (this.fragment.listView.getRefreshableView().getFooterViewsCount() > 0) {
                this.fragment.listView.getRefreshableView().removeFooterView(this.fragment.frameActivity.getCollectionNoDataView("-"));
            }
            // getItems() is used without a null check; a null list throws, and the catch below
            // logs it.
            if (error == null && orderItemMetas != null && orderItemMetas.getItems().size() > 0) {
                ArrayList arrayList = new ArrayList();
                int index = 0;
                while (index < orderItemMetas.getItems().size()) {
                    OrderItemMeta orderItemMeta = orderItemMetas.getItems().get(index);
                    MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
                    mixFeedItemBvo.setOrderItemMeta(orderItemMeta);
                    mixFeedItemBvo.setType("shop");
                    arrayList.add(mixFeedItemBvo);
                    index++;
                }
                this.fragment.setData(arrayList);
                // OrderLikeQuery's load-more path reads this field, so it must be set before any
                // load-more runs.
                this.fragment.orderItems = orderItemMetas;
                boolean hasItems = orderItemMetas != null && orderItemMetas.getItems().size() > 0;
                boolean hasNext = NumberUtils.parseLong(orderItemMetas.getNext()) > 0;
                Logger.debug("店铺result.getNext():", orderItemMetas.getNext() + "");
                Logger.debug("店铺NumberUtils.parseLong(result.getNext()):", NumberUtils.parseLong(orderItemMetas.getNext()) + "");
                Logger.debug("店铺collPosthaveNext:", hasNext + "");
                if (hasItems) {
                    // Load-more is turned off for this tab whatever the next value is; the next
                    // value is only logged.
                    this.fragment.setHasMore(false);
                } else {
                    this.fragment.showNoData("");
                }
            } else if (this.fragment.isSelf) {
                this.fragment.showNoData("");
                this.fragment.listView.getRefreshableView().addFooterView(this.fragment.frameActivity.getCollectionNoDataView("您还没有收藏店铺哦~"));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(this.fragment.TAG, "loadCollectShop handle error : ", e);
        }
    }
}
