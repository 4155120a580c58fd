// Stand-in for the Ping++ payment SDK: createPayment opens PaymentActivity, which answers unpaid (cancelled); only a test's own call to setPayResultForTest sets another answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0xf1;

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    static String payResult = "cancel";

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the pay_result that the next payments answer ("success", "fail", "cancel"). */
    public static void setPayResultForTest(String result) {
        payResult = result;
    }
}
