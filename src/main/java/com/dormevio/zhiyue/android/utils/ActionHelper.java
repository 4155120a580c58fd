/*
 * Claims a red packet from the server and shows the amount in a dialog. openRedPacket sends the
 * packet id through the API client, and the callback reads the reply as a RedPacketGetMessage. A
 * null reply, a failed HTTP call or a non-zero code ends in a toast. On success it shows the
 * dialog; when fromChat is set and a chat message was given, it first looks up the sender and
 * records the message's packet as received, both in the database and in the model's in-memory map.
 * execute always passes fromChat false, so it never fills in the sender or records anything.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.net.Uri;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketData;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketGetMessage;
import com.dormevio.zhiyue.android.dao.RedPackageDao;
import com.dormevio.zhiyue.android.store.RedPackage;
import com.dormevio.zhiyue.android.utils.im.RongCloudEvent;
import com.dormevio.zhiyue.android.utils.im.SendRedPackageMessage;
import com.dormevio.zhiyue.android.utils.im.SendRedPackageMessageExtraMeta;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.UserInfo;

/**
 * Grabs a red packet (one offered for following a creator, or one sent in a chat) and shows what was
 * received. A packet of a chat message is then kept as received (status "2").
 */
public class ActionHelper {

    final Activity activity;
    /**
     * Null when the one-argument constructor is used; openRedPacket checks it before reading the
     * chat message.
     */
    final UIMessage uiMessage;

    public ActionHelper(Activity activity) {
        this(activity, null);
    }

    public ActionHelper(Activity activity, UIMessage uiMessage) {
        this.activity = activity;
        this.uiMessage = uiMessage;
    }

    public void execute(RedPacketData redPacket) {
        openRedPacket(redPacket, false);
    }

    public void openRedPacket(final RedPacketData redPacket, final boolean fromChat) {
        // The parameter passed here is read once the reply arrives, so the packet's wishes are
        // taken from it after the server answers.
        ZhiyueApplication.getInstance().getZhiyueApiClient().toGetRedPacket(activity, redPacket.getRedPacketId(),
                new CallbackOk<RedPacketGetMessage>() {
                    @Override
                    public void onResponse(HttpInfo response) throws IOException {
                        super.onResponse(response);
                        // An unsuccessful HTTP call is treated like a missing body. Both lead to
                        // the generic failure toast below, not the server's message.
                        RedPacketGetMessage result = response != null && response.isSuccessful()
                                ? (RedPacketGetMessage) response.getData() : null;
                        if (result == null || result.getCode() != 0) {
                            ToastUtils.showToast(activity, result != null ? result.getMessage() : "领取失败");
                            return;
                        }
                        Uri portrait = null;
                        String sender = null;
                        if (fromChat && uiMessage != null) {
                            UserInfo userInfo = RongCloudEvent.getInstance()
                                    .getUserInfo(uiMessage.getMessage().getSenderUserId());
                            if (userInfo != null) {
                                portrait = userInfo.getPortraitUri();
                                sender = userInfo.getName();
                            }
                            // This runs before the dialog is built. markReceived catches its own
                            // exceptions, so a bad extra payload is only logged and the amount is
                            // still shown.
                            markReceived();
                        }
                        new RedPacketOpenDialog(activity).show(portrait, sender, redPacket.getMessage(), result.getAmount());
                    }

                    @Override
                    public Class<RedPacketGetMessage> parserResultBean() {
                        return RedPacketGetMessage.class;
                    }
                });
    }

    private void markReceived() {
        // Only a chat message whose content is a SendRedPackageMessage has the extra JSON with the
        // packet id; other messages leave the stored state untouched.
        if (!(uiMessage.getMessage().getContent() instanceof SendRedPackageMessage)) {
            return;
        }
        try {
            SendRedPackageMessageExtraMeta meta = JsonParser.parseObject(
                    ((SendRedPackageMessage) uiMessage.getMessage().getContent()).getExtra(), SendRedPackageMessageExtraMeta.class);
            // The stored row is keyed by the packet id from the extra JSON, not the id the server
            // was asked about. It records the conversation's target id, status "2" and the
            // message's received time as a decimal string.
            RedPackage redPackage = new RedPackage(meta.getPacketId(), uiMessage.getTargetId(), "2",
                    "" + uiMessage.getReceivedTime());
            // The in-memory map is written too, so code that reads the model sees the new status
            // without reloading the database.
            new RedPackageDao(activity).replace(redPackage);
            ZhiyueApplication.getInstance().getZhiyueModel().getRedPackages().put(meta.getPacketId(), redPackage);
        } catch (Exception e) {
            Logger.errorWithThrowable("ActionHelper", "red packet status error", e);
        }
    }
}
