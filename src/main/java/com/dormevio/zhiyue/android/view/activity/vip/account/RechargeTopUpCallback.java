/*
 * Handles the response that creates a recharge order for MyRemainingRechargeActivity, parsed as
 * PayInfoResult.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.api.model.meta.PayInfoResult;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServicePaymentPatternActivity;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * The recharge order exists: it is paid next (request 1); the balance grows only once it is paid.
 */
class RechargeTopUpCallback extends CallbackOk<PayInfoResult> {

    final MyRemainingRechargeActivity activity;
    /** The amount as the pay screen shows it. */
    final String price;

    RechargeTopUpCallback(MyRemainingRechargeActivity activity, String price) {
        this.activity = activity;
        this.price = price;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Re-enabled before any check, so after a failed order the user can tap again;
        // RechargeClickListener is what disabled it.
        activity.rechargeButton.setEnabled(true);
        // Unlike the list callbacks, isSuccessful is not checked; only the parsed type decides.
        PayInfoResult result = response != null && response.getData() instanceof PayInfoResult
                ? (PayInfoResult) response.getData() : null;
        // An order needs code 0, data and a non-blank order id. Otherwise the server message is
        // shown, or "充值失败" when that message is blank or the body did not parse.
        if (result == null || result.getCode() != 0 || result.getData() == null
                || StringUtils.isBlank(result.getData().getOrderId())) {
            activity.notice(result != null && StringUtils.isNotBlank(result.getMessage()) ? result.getMessage() : "充值失败");
            return;
        }
        ServicePaymentPatternActivity.startForResult(activity, result.getData().getOrderId(), price,
                result.getData().getType(), 1, null, "");
    }

    @Override
    public Class<PayInfoResult> parserResultBean() {
        return PayInfoResult.class;
    }
}
