/*
 * Handles "productDetail" by opening the order product detail screen for the product id in
 * parameter 0, with both boolean options false. An id without content, as judged by
 * StringUtils.hasContent, opens nothing.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;

public class ProductDetailJsApi extends JsApi {
    Activity activity;
    static int minVersion = 1;

    public ProductDetailJsApi(Activity activity) {
        super("productDetail", minVersion);
        this.activity = activity;
    }

    public String getProductId() {
        return getApiParam(0);
    }

    @Override
    public void doJsApi() {
        String productId = getProductId();
        if (StringUtils.hasContent(productId)) {
            OrderProductDetailInfoActivity.start(activity, productId, false, false);
        }
    }

    /**
     * Any result is ignored; the detail screen is started without a request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
