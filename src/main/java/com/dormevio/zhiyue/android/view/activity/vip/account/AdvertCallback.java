/*
 * Handles the reply to the promotion balance request for BalanceOfPromotionActivity. The body is
 * parsed as MyRedPacketMeta. A non-zero code or missing data shows the server's message; otherwise
 * the coin text and the adapter items are filled in.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.MyRedPacketMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * The promotion balance and its entries (title to page).
 */
class AdvertCallback extends CallbackOk<MyRedPacketMeta> {

    final BalanceOfPromotionActivity activity;

    AdvertCallback(BalanceOfPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // A failed response, or one whose data is not a MyRedPacketMeta, is dropped with nothing
        // shown.
        if (response == null || !response.isSuccessful() || !(response.getData() instanceof MyRedPacketMeta)) {
            return;
        }
        MyRedPacketMeta meta = (MyRedPacketMeta) response.getData();
        if (meta.getCode() != 0 || meta.getData() == null) {
            activity.notice(meta.getMessage());
            return;
        }
        activity.coinText.setText(meta.getData().getCoin());
        activity.adapter.setData(meta.getData().getItems());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public Class<MyRedPacketMeta> parserResultBean() {
        // Tells the library which class to parse the body into.
        return MyRedPacketMeta.class;
    }
}
