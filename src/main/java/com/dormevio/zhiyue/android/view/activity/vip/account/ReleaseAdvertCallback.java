/*
 * Handles the answer to a request parsed as MyRedPacketMeta for BalanceOfPromotionRelaseActivity.
 * A failed, null or unparsed response is dropped with no notice. A server code other than 0, or
 * missing data, shows the server's message. Otherwise the items replace the activity's mList and
 * are handed to its adapter.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.MyRedPacketMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * The ways to place an advert (title to page).
 */
class ReleaseAdvertCallback extends CallbackOk<MyRedPacketMeta> {

    final BalanceOfPromotionRelaseActivity activity;

    ReleaseAdvertCallback(BalanceOfPromotionRelaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response == null || !response.isSuccessful() || !(response.getData() instanceof MyRedPacketMeta)) {
            return;
        }
        MyRedPacketMeta meta = (MyRedPacketMeta) response.getData();
        if (meta.getCode() != 0 || meta.getData() == null) {
            activity.notice(meta.getMessage());
            return;
        }
        activity.mList = meta.getData().getItems();
        activity.adapter.setData(activity.mList);
    }

    /**
     * Tells the base callback which type to parse the body into.
     */
    @Override
    public Class<MyRedPacketMeta> parserResultBean() {
        return MyRedPacketMeta.class;
    }
}
