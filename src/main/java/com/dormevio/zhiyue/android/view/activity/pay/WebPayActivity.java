/*
 * Reuses the service payment screen for payments started from a web page. A successful payment
 * passes the page's callback back to the caller.
 */
package com.dormevio.zhiyue.android.view.activity.pay;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;

/**
 * 网页发起的付款：网页已选好支付方式，载入金额后直接付款
 */
public class WebPayActivity extends ServicePaymentPatternActivity {

    /**
     * Always uses request code 0, so the caller must tell this result apart by other means.
     */
    public static void startForResult(Activity activity, String method, String orderId, String payType) {
        Intent intent = new Intent(activity, WebPayActivity.class);
        intent.putExtra(EXTRA_METHOD, method);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_TYPE, payType);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * The page is told through its callback, carried back as "WEBCB".
     */
    @Override
    public void onPaySuccess(String webCb) {
        // Closes at once after a successful payment and hands the callback string to the caller.
        setResult(RESULT_OK, new Intent().putExtra("WEBCB", webCb));
        finish();
    }
}
