/*
 * Reuses the service payment screen for red packets. It only adds a start method that passes the
 * order id, type and title.
 */
package com.dormevio.zhiyue.android.view.activity.pay;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;

/**
 * 红包的付款页：与订单付款相同，标题为红包的类型
 */
public class RedPackagePayActivity extends ServicePaymentPatternActivity {

    /**
     * Started for a result, so the payment outcome comes back to the caller under its own
     * requestCode.
     */
    public static void start(Activity activity, String orderId, String type, String title, int requestCode) {
        Intent intent = new Intent(activity, RedPackagePayActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
