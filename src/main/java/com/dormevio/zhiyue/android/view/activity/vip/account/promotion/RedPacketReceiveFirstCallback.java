/*
 * Handles the HTTP response for the first page of red packet receivers. On success with code 0, it
 * stores the next value on the activity. It then either loads the receivers and the packet summary
 * stats into the adapter, or shows the empty view. A non-zero code shows the empty view plus any
 * server message. parserResultBean names the class the response body is parsed into.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketDataMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiveMeta;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketReceiver;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;
import java.util.List;

class RedPacketReceiveFirstCallback extends CallbackOk<RedPacketReceiveMeta> {

    final RedPacketReceiveDetailActivity activity;

    RedPacketReceiveFirstCallback(RedPacketReceiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo response) throws IOException {
        super.onResponse(response);
        // If the response failed or its data is not a RedPacketReceiveMeta, nothing is done, and
        // the screen keeps what it showed before.
        if (response != null && response.isSuccessful() && response.getData() != null
                && response.getData() instanceof RedPacketReceiveMeta) {
            RedPacketReceiveMeta redPacketReceiveMeta = (RedPacketReceiveMeta) response.getData();
            if (redPacketReceiveMeta != null) {
                if (redPacketReceiveMeta.getCode() == 0) {
                    if (redPacketReceiveMeta.getData() != null) {
                        // next is stored before the items are checked, so it is updated even when
                        // the page turns out empty.
                        activity.next = redPacketReceiveMeta.getData().getNext();
                        List<RedPacketReceiver> receivers = redPacketReceiveMeta.getData().getItems();
                        if (receivers != null && receivers.size() > 0) {
                            // The stats stay 0 when the info or its red packet is missing, and the
                            // summary line then shows zero receivers and zero amounts.
                            int claimedAmount = 0, receiverNumber = 0, remainingBalance = 0;
                            RedPacketDataMeta dataMeta = redPacketReceiveMeta.getData().getInfo();
                            if (dataMeta != null && redPacketReceiveMeta.getData().getInfo().getRedPacket() != null) {
                                RedPacketData packetData = redPacketReceiveMeta.getData().getInfo().getRedPacket();
                                receiverNumber = packetData.getReceiverNumber();
                                // Claimed is total minus balance, in the integer unit that the
                                // adapter divides by 100. For example, a total of 1000 and a
                                // balance of 250 give 750 claimed and 250 remaining.
                                claimedAmount = packetData.getTotalAmount() - packetData.getBalance();
                                remainingBalance = packetData.getBalance();
                            }
                            // Stats are set before setData, so they are in place when the rows are
                            // bound.
                            activity.adapter.setRedPacketStats(receiverNumber, claimedAmount, remainingBalance);
                            activity.adapter.setData(receivers);
                        } else {
                            activity.showEmptyView();
                        }
                    } else {
                        activity.showEmptyView();
                    }
                } else {
                    // A non-zero code clears the list to the empty view. The server message is
                    // shown only when it has content.
                    activity.showEmptyView();
                    if (StringUtils.hasContent(redPacketReceiveMeta.getMessage())) {
                        activity.notice(redPacketReceiveMeta.getMessage());
                    }
                }
            } else {
                activity.showEmptyView();
            }
        }
    }

    @Override
    public Class<RedPacketReceiveMeta> parserResultBean() {
        return RedPacketReceiveMeta.class;
    }
}
