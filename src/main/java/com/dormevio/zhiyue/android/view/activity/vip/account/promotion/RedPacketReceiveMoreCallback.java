/*
 * Handles the HTTP response for a further page of red packet receivers. On success with code 0, it
 * updates the activity's next value and appends any returned receivers to the adapter. On a
 * non-zero code, it shows the server message if there is one. Unlike the first-page callback, it
 * never shows the empty view and leaves the packet stats untouched.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiveMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiver;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class RedPacketReceiveMoreCallback extends CallbackOk<RedPacketReceiveMeta> {

    final RedPacketReceiveDetailActivity activity;

    RedPacketReceiveMoreCallback(RedPacketReceiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response != null && response.isSuccessful() && response.getData() != null
                && response.getData() instanceof RedPacketReceiveMeta) {
            RedPacketReceiveMeta redPacketReceiveMeta = (RedPacketReceiveMeta) response.getData();
            if (redPacketReceiveMeta != null) {
                if (redPacketReceiveMeta.getCode() == 0) {
                    if (redPacketReceiveMeta.getData() != null) {
                        // next is updated even when the page has no items.
                        activity.next = redPacketReceiveMeta.getData().getNext();
                        List<RedPacketReceiver> receivers = redPacketReceiveMeta.getData().getItems();
                        if (receivers != null && receivers.size() > 0) {
                            // addMoreData appends rather than replaces, so the rows already shown
                            // and the first row's summary stay in place.
                            activity.adapter.addMoreData(receivers);
                        }
                    }
                } else {
                    if (StringUtils.hasContent(redPacketReceiveMeta.getMessage())) {
                        activity.notice(redPacketReceiveMeta.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public Class<RedPacketReceiveMeta> parserResultBean() {
        return RedPacketReceiveMeta.class;
    }
}
