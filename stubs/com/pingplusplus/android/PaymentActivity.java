// Stand-in for the Ping++ payment SDK: the payment screen; there is no payment channel here, so a payment started by Pingpp.createPayment finishes at once as unpaid (cancelled).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened for another reason (a WeChat callback to a subclass): the subclass handles it.
        if (!getIntent().hasExtra(Pingpp.EXTRA_CHARGE)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("pay_result", Pingpp.payResult);
        data.putExtra("error_msg", "success".equals(Pingpp.payResult) ? "" : "user_cancelled");
        data.putExtra("extra_msg", "");
        setResult("cancel".equals(Pingpp.payResult) ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
