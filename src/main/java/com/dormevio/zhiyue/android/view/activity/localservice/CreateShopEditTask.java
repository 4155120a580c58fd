/*
 * Sends an update for an existing shop in the background. The name, category, title, shop id,
 * address, phone, coordinates and description captured at construction go to the model's
 * order-defined-list manager. The returned item, or the exception, is stored in the query holder
 * for the callback.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Data edit task
 */
class CreateShopEditTask extends AsyncQueryTask<OrderItemMeta> {
    final CreateShopActivity activity;
    final String shopName;
    final String shopCategory;
    final String title;
    final String shopId;
    final String shopAddress;
    final String shopPhone;
    final String shopLongitude;
    final String shopLatitude;
    final String shopDescription;

    CreateShopEditTask(CreateShopActivity activity, String shopName, String shopCategory, String title,
                      String shopId, String shopAddress, String shopPhone, String shopLongitude,
                      String shopLatitude, String shopDescription){
        this.activity = activity;
        this.shopName = shopName;
        this.shopCategory = shopCategory;
        this.title = title;
        this.shopId = shopId;
        this.shopAddress = shopAddress;
        this.shopPhone = shopPhone;
        this.shopLongitude = shopLongitude;
        this.shopLatitude = shopLatitude;
        this.shopDescription = shopDescription;
    }

    @Override
    protected void query(QueryResult holder) throws Exception {
        try {
            // The arguments are positional: most slots are passed empty, and the captured fields
            // fill only their own. Adding or moving a field means matching the manager's parameter
            // order exactly. The fixed "1" is passed through unchanged.
            holder.result = activity.zhiyueModel.getOrderManagers().getOrderDefinedListManager().submitUpdateSimpleItem("", shopName, "", "", shopCategory,
                    "", "", title, "", shopId, "", "",
                    "", shopAddress, shopPhone, "1", "",
                    shopLongitude, shopLatitude, shopDescription);
        } catch (Exception e) {
            // The exception is caught rather than thrown, so failure reaches the callback only
            // through the holder's error.
            holder.error = e;
            Logger.errorWithThrowable("CreateStoreActivity", "doPost error ", e);
        }
    }
}
