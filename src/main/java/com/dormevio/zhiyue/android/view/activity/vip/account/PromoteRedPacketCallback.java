/*
 * Applies the red-packet status response to MyPromoteActivity. It keeps the whole parsed
 * MyRedPacketMeta in redPacketMeta and writes its follow and agree texts to the two labels.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.MyRedPacketMeta;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

/**
 * The state of one's follow and agree red packets.
 */
class PromoteRedPacketCallback extends CallbackOk<MyRedPacketMeta> {

    final MyPromoteActivity activity;

    PromoteRedPacketCallback(MyPromoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // An unsuccessful or unparsed response returns silently, with no notice.
        if (response == null || !response.isSuccessful() || !(response.getData() instanceof MyRedPacketMeta)) {
            return;
        }
        MyRedPacketMeta meta = (MyRedPacketMeta) response.getData();
        // The meta is stored only after this check, so redPacketMeta keeps its previous value when
        // the code is nonzero or the data is missing.
        if (meta.getCode() != 0 || meta.getData() == null) {
            activity.notice(meta.getMessage());
            return;
        }
        activity.redPacketMeta = meta;
        activity.followText.setText(meta.getData().getFollowText());
        activity.agreeText.setText(meta.getData().getAgreeText());
    }

    @Override
    public Class<MyRedPacketMeta> parserResultBean() {
        return MyRedPacketMeta.class;
    }
}
