/*
 * Handles the response to creating a red packet in RedPacketCreateActivity, parsed as
 * VoRedPackageAddResult. It hides the progress bar and requires result 0 and a pay order id. It
 * then copies the order id, the amount and the says text into the activity and opens
 * RedPackagePayActivity with that order.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.VoRedPackageAddResult;
import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.pay.RedPackagePayActivity;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * The red packet was created unpaid: it is paid next (request 1); only a paid packet is sent.
 */
class RedPacketAddCallback extends CallbackOk<VoRedPackageAddResult> {

    final RedPacketCreateActivity activity;
    /**
     * The text and whole-number amount of the packet being created, kept until the order exists.
     */
    final String says;
    final int amount;

    RedPacketAddCallback(RedPacketCreateActivity activity, String says, int amount) {
        this.activity = activity;
        this.says = says;
        this.amount = amount;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // Hidden first, so a failure below does not leave the progress bar showing.
        activity.progressBar.setVisibility(View.GONE);
        VoRedPackageAddResult result = response != null && response.getData() instanceof VoRedPackageAddResult
                ? (VoRedPackageAddResult) response.getData() : null;
        // The success field here is result, not code as in the other callbacks. Any missing level
        // of data or a blank order id counts as failure and falls back to
        // red_package_create_failed.
        if (result == null || result.getResult() != 0 || result.getData() == null || result.getData().getPayInfo() == null
                || StringUtils.isBlank(result.getData().getPayInfo().getOrderId())) {
            activity.notice(result != null && StringUtils.isNotBlank(result.getMessage())
                    ? result.getMessage() : activity.getString(R.string.red_package_create_failed));
            return;
        }
        PayInfoMeta payInfo = result.getData().getPayInfo();
        activity.redPacketId = payInfo.getOrderId();
        activity.amount = String.valueOf(amount);
        activity.message = says;
        RedPackagePayActivity.start(activity, payInfo.getOrderId(), payInfo.getType(),
                activity.getString(R.string.create_red_package), 1);
    }

    @Override
    public Class<VoRedPackageAddResult> parserResultBean() {
        return VoRedPackageAddResult.class;
    }
}
