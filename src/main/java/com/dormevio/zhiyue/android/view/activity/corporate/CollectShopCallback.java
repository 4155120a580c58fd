/*
 * Shows a page of liked shops in the corporate home list. handle casts the task result to
 * OrderItemMetas and passes it to onShopLoaded. That method ends a pending refresh, wraps each
 * OrderItemMeta in a MixFeedItemBvo tagged "shop" and hands the list to controller.setData. It
 * also stores the page in controller.orderItemMetas, which CollectShopQuery passes back to the
 * manager's loadMore to fetch the following page.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

class CollectShopCallback implements AsyncQueryTask.LoadCallback {
    final CorporateHomeLoadController controller;
    CollectShopCallback(CorporateHomeLoadController controller){
        this.controller=controller;
    }
    @Override
    public void handle(Exception e, Object result, int tag) {
        OrderItemMetas orderItemMetas = (OrderItemMetas) result;
        onShopLoaded(e, orderItemMetas, tag);
    }

    @Override
    public void onBegin() {

    }

    public void onShopLoaded(Exception e, OrderItemMetas result, int tag) {
        try {
            controller.completeRefreshIfNeeded();
            if (controller.listView.getRefreshableView().getFooterViewsCount() > 0)
                controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getGenericNoDataView("-"));
            // An exception, a null page or an empty item list falls to the owner-only empty footer
            // below.
            if (e == null && result != null && result.getItems().size() > 0) {

                List<MixFeedItemBvo> orderItemMetaList = new ArrayList<>();
                for (int i = 0; i < result.getItems().size(); i++) {
                    OrderItemMeta orderItemMeta = result.getItems().get(i);
                    MixFeedItemBvo mixFeedItemBvo = new MixFeedItemBvo();
                    mixFeedItemBvo.setOrderItemMeta(orderItemMeta);
                    // The "shop" tag marks these rows apart from the "rim" rows built by
                    // CollectNearbyCallback.
                    mixFeedItemBvo.setType("shop");
                    orderItemMetaList.add(mixFeedItemBvo);
                }

                controller.setData(orderItemMetaList);
                // Storing the page here is what the next non-reset CollectShopQuery hands to
                // loadMore; without it, loadMore would receive whatever page was stored before.
                controller.orderItemMetas = result;

                // hasItems is always true in this branch since the guard required items. hasNext
                // is true only when next parses above zero, so next "10" enables load-more and "0"
                // turns it off.
                boolean hasItems = result != null && result.getItems().size() > 0 ? true : false;
                boolean hasNext = NumberUtils.parseLong(result.getNext()) > 0 ? true : false;
                Logger.debug("店铺result.getNext():", "" + result.getNext());
                Logger.debug("店铺NumberUtils.parseLong(result.getNext()):", "" + NumberUtils.parseLong(result.getNext()));
                Logger.debug("店铺collPosthaveNext:", hasNext + "");
                if (hasItems == false) {
                    controller.setNoDataText("");
                } else
                    controller.setLoadMoreEnabled(hasNext);

            } else {
                // Visitors see no empty-state footer; only the owner does.
                if(controller.isOwner) {
                    controller.setNoDataText("");
                    controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("您还没有收藏店铺哦~"));
                }
            }
        } catch (Exception ex) {
            Logger.errorWithThrowable("CorporateHomeLoadController", "loadCollectShop handle error : ", ex);
        }
    }
}
