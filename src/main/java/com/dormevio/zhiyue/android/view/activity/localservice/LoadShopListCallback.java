/*
 * Reacts to the user's shop list while a service is being published. It records in needCreateShop
 * whether the user has no shop. When there is exactly one shop, it preselects it by setting the
 * shop id, the selected shop list, the service area text and the shop label. Two or more shops
 * leave everything unselected.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.api.model.meta.localservice.ShopInfoBvo;
import com.dormevio.zhiyue.android.model.meta.order.OrderAreaBvo;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Without a shop one must be created first; a single shop is chosen at once.
 */
class LoadShopListCallback implements AsyncQueryTask.LoadCallback<OrderItemMetas> {

    final PublishServiceActivity activity;

    LoadShopListCallback(PublishServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, OrderItemMetas result, int count) {
        // A failed load returns before needCreateShop is set, so the flag keeps its earlier value.
        if (error != null || result == null) {
            return;
        }
        List<OrderItemMeta> shops = result.getItems();
        activity.needCreateShop = shops == null || shops.isEmpty();
        if (shops != null && shops.size() == 1) {
            OrderItemMeta shop = shops.get(0);
            activity.shopIds = shop.getItemId();
            activity.selectedShops = new ArrayList<ShopInfoBvo>();
            activity.selectedShops.add(new ShopInfoBvo(shop));
            // Each area name is added with a trailing comma, and the last comma is then stripped.
            // For example, areas A and B give "A,B," and then "A,B"; a shop with no areas leaves
            // an empty string.
            activity.serviceArea = "";
            if (shop.getSellAreaBvoList() != null) {
                for (OrderAreaBvo area : shop.getSellAreaBvoList()) {
                    activity.serviceArea += area.getAreaName() + ",";
                }
            }
            activity.serviceArea = StringUtils.removeTrailingSuffix(activity.serviceArea, ",");
            activity.shopSelectedText.setText(shop.getTitle());
        }
    }
}
