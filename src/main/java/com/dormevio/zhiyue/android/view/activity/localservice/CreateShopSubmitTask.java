/*
 * Submits a new shop in the background. The name, category, title, address, phone, coordinates and
 * description captured at construction go to the model's order-defined-list manager. The created
 * item, or the exception, is stored in the query holder for the callback.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Data submit task
 */
class CreateShopSubmitTask extends AsyncQueryTask<OrderItemMeta> {
    final CreateShopActivity activity;
    final String shopName;
    final String shopCategory;
    final String title;
    final String shopAddress;
    final String shopPhone;
    final String shopLongitude;
    final String shopLatitude;
    final String shopDescription;

    CreateShopSubmitTask(CreateShopActivity activity, String shopName, String shopCategory, String title,
                        String shopAddress, String shopPhone, String shopLongitude,
                        String shopLatitude, String shopDescription){
        this.activity = activity;
        this.shopName = shopName;
        this.shopCategory = shopCategory;
        this.title = title;
        this.shopAddress = shopAddress;
        this.shopPhone = shopPhone;
        this.shopLongitude = shopLongitude;
        this.shopLatitude = shopLatitude;
        this.shopDescription = shopDescription;
    }

    @Override
    protected void query(QueryResult holder) throws Exception {
        try {
            // The arguments are positional and most slots are passed empty. Unlike the update
            // call, no shop id is given, so the list is one argument shorter. Keep the manager's
            // parameter order when changing a field.
            holder.result = activity.zhiyueModel.getOrderManagers().getOrderDefinedListManager().submitNewSimpleItem("", shopName, "", "", shopCategory, "", "",
                    title, "", "", "", "", shopAddress, shopPhone, "1", "", shopLongitude,
                    shopLatitude, shopDescription);
        } catch (Exception e) {
            // The exception is caught rather than thrown, so failure reaches the callback only
            // through the holder's error.
            holder.error = e;
            Logger.errorWithThrowable("CreateStoreActivity", "doPost error ", e);
        }
    }
}
