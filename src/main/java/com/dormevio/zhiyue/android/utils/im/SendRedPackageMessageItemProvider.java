/*
 * Draws the chat bubble for a red-packet message in the Rong IM kit and builds its one-line
 * preview. newView inflates the layout and caches its views in a ViewHolder stored as the view's
 * tag. bindView parses the message's JSON extra, shows the send or receive half by direction,
 * makes sure the shared ZhiyueModel red-package map (and the DAO) holds a record for the packet
 * id, then sets titles, status text, colours and click handling from that record's status.
 * getRedPackageStatus reads the same map. Messages whose extra has no amount are removed from the
 * map and deleted from the IM store by removeInvalidMsg.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.redPacket.RedPacketActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.dao.RedPackageDao;
import com.dormevio.zhiyue.android.store.RedPackage;
import com.dormevio.zhiyue.android.utils.ActionHelper;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.RedPacketOpenDialog;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Registers this provider with the IM kit for SendRedPackageMessage content, so the kit calls
 * getContentSummary, newView and bindView for those messages.
 */
@ProviderTag(messageContent = SendRedPackageMessage.class)
public class SendRedPackageMessageItemProvider extends IContainerItemProvider.MessageProvider<SendRedPackageMessage> {

    /**
     * Holds both halves of the bubble: a send group and a receive group, each with title, status,
     * icon, background and container. bindView makes only the half that matches the message
     * direction visible.
     */
    class ViewHolder {
        LinearLayout ll_isrpm_message;
        ImageView iv_isrpm_receive_back;
        ImageView iv_isrpm_receive_icon;
        TextView tv_isrpm_status_receive;
        TextView tv_isrpm_title_receive;
        RelativeLayout rl_isrpm_receive;

        ImageView iv_isrpm_send_back;
        ImageView iv_isrpm_send_icon;
        TextView tv_isrpm_status_send;
        TextView tv_isrpm_title_send;
        RelativeLayout rl_isrpm_send;
    }

    /**
     * Builds the preview from the extra's wishes, falling back to the message content. Example: an
     * extra whose wishes is "Happy" gives "[红包]Happy", and a parsed extra with empty wishes gives
     * "[红包]" alone. A missing or unparseable extra gives getContent().
     */
    @Override
    public Spannable getContentSummary(SendRedPackageMessage data) {
        String wish = "";

        String wishes = "";
        String extraMessage = data.getExtra();
        if (StringUtils.hasContent(extraMessage)) {
            SendRedPackageMessageExtraMeta extraMessageMeta = null;
            // Parse failures are swallowed, so bad JSON simply takes the content fallback below.
            try {
                extraMessageMeta = JsonParser.parseObject(extraMessage, SendRedPackageMessageExtraMeta.class);
            } catch (Exception e) {
            }

            if (extraMessageMeta != null) {
                wishes = extraMessageMeta.getWishes();

                wish = "[红包]" + (TextUtils.isEmpty(wishes) ? "" : wishes);
            }
        }

        if (TextUtils.isEmpty(wish)) {
            wish = data.getContent();
        }

        // Turns a null or empty content into "", so SpannableString is never built from null.
        if (TextUtils.isEmpty(wish)) {
            wish = "";
        }

        return new SpannableString(wish);
    }

    /**
     * Does nothing; taps are handled by the listeners that bindView sets on the receive container.
     */
    @Override
    public void onItemClick(View view, int i, SendRedPackageMessage sendRedPackageMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The ViewHolder set as the tag below lets bindView reach every child without calling
        // findViewById again.
        View view = LayoutInflater.from(context).inflate(R.layout.item_send_red_package_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.ll_isrpm_message = (LinearLayout) view.findViewById(R.id.ll_isrpm_message);

        viewHolder.rl_isrpm_send = (RelativeLayout) view.findViewById(R.id.rl_isrpm_send);
        viewHolder.rl_isrpm_receive = (RelativeLayout) view.findViewById(R.id.rl_isrpm_receive);
        viewHolder.tv_isrpm_title_send = (TextView) view.findViewById(R.id.tv_isrpm_title_send);
        viewHolder.tv_isrpm_status_send = (TextView) view.findViewById(R.id.tv_isrpm_status_send);
        viewHolder.tv_isrpm_title_receive = (TextView) view.findViewById(R.id.tv_isrpm_title_receive);
        viewHolder.tv_isrpm_status_receive = (TextView) view.findViewById(R.id.tv_isrpm_status_receive);
        viewHolder.iv_isrpm_receive_icon = (ImageView) view.findViewById(R.id.iv_isrpm_receive_icon);
        viewHolder.iv_isrpm_receive_back = (ImageView) view.findViewById(R.id.iv_isrpm_receive_back);
        viewHolder.iv_isrpm_send_icon = (ImageView) view.findViewById(R.id.iv_isrpm_send_icon);
        viewHolder.iv_isrpm_send_back = (ImageView) view.findViewById(R.id.iv_isrpm_send_back);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SendRedPackageMessage sendRedPackageMessage, final UIMessage uiMessage) {
        // A view without a tag did not come from newView and cannot be bound.
        if (sendRedPackageMessage == null || view == null || view.getTag() == null) {
            return;
        }
        Logger.debug("SendRedPackageMessageItemProvider", "bindView");
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Exactly one of the two halves is shown, decided by the message direction.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            viewHolder.rl_isrpm_send.setVisibility(View.VISIBLE);
            viewHolder.rl_isrpm_receive.setVisibility(View.GONE);
        } else {
            viewHolder.rl_isrpm_receive.setVisibility(View.VISIBLE);
            viewHolder.rl_isrpm_send.setVisibility(View.GONE);
        }
        String extraMessage = sendRedPackageMessage.getExtra();

        // With no extra there is nothing to draw, so the whole bubble is hidden.
        if (!StringUtils.hasContent(extraMessage)) {
            viewHolder.ll_isrpm_message.setVisibility(View.GONE);
            return;
        }

        SendRedPackageMessageExtraMeta extraMessageMeta = null;
        try {
            extraMessageMeta = JsonParser.parseObject(extraMessage, SendRedPackageMessageExtraMeta.class);
        } catch (Exception e) {
        }

        if (extraMessageMeta == null) {
            return;
        }
        final SendRedPackageMessageExtraMeta finalMeta = extraMessageMeta;
        // An empty amount marks the message as invalid: it is hidden, its cached record is dropped
        // and the message is deleted.
        if (TextUtils.isEmpty(finalMeta.getAmount())) {
            viewHolder.ll_isrpm_message.setVisibility(View.GONE);
            removeInvalidMsg(finalMeta, uiMessage);
            return;
        }

        viewHolder.ll_isrpm_message.setVisibility(View.VISIBLE);
        final String packetId = finalMeta.getPacketId();
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        // Looks up the packet in the shared map. A missing record is created with status "1",
        // which getRedPackageStatus shows as the claim prompt. The sender comes from the target id
        // and the received time is stored as a string. The record is written through the DAO and
        // also cached, so later binds and the status lookups below find it.
        RedPackage redPackage = zhiyueModel.getRedPackages().get(packetId);
        if (redPackage == null) {
            String senderUserId = uiMessage.getTargetId();
            long sentTime = uiMessage.getReceivedTime();
            RedPackageDao redPackageDao = new RedPackageDao(view.getContext());
            redPackage = new RedPackage(packetId, senderUserId, "1", "" + sentTime);
            redPackageDao.replace(redPackage);
            zhiyueModel.getRedPackages().put(packetId, redPackage);
        }

        viewHolder.tv_isrpm_title_send.setText(finalMeta.getWishes());
        viewHolder.tv_isrpm_title_receive.setText(finalMeta.getWishes());
        // getRedPackageStatus reads the map entry that is guaranteed to exist by this point, so
        // the label follows the record's current status.
        viewHolder.tv_isrpm_status_send.setText(getRedPackageStatus(finalMeta));
        viewHolder.tv_isrpm_status_receive.setText(getRedPackageStatus(finalMeta));

        if (redPackage != null) {
            // A claimed packet is drawn with the disabled drawables and light grey text. Tapping
            // it reopens the result dialog with the sender's portrait and name from RongCloudEvent
            // and the amount parsed as an int.
            if ("2".equals(redPackage.getStatus())) {//已领取
                viewHolder.iv_isrpm_receive_icon.setImageResource(R.drawable.new_message_redpacket_disable);
                viewHolder.iv_isrpm_receive_back.setImageResource(R.drawable.message_redpacket_back_disable);
                viewHolder.tv_isrpm_status_receive.setTextColor(Color.parseColor("#E5E5E5"));
                viewHolder.rl_isrpm_receive.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View clickedView) {
                        if (TextUtils.isEmpty(finalMeta.getAmount())) {
                            return;
                        }
                        String senderUserId = uiMessage.getMessage().getSenderUserId();
                        UserInfo userInfo = RongCloudEvent.getInstance().getUserInfo(senderUserId);
                        Uri portraitUri = userInfo.getPortraitUri();
                        String objectName = userInfo.getName();
                        RedPacketOpenDialog redPacketOpenDialog = new RedPacketOpenDialog((Activity) clickedView.getContext());
                        redPacketOpenDialog.show(portraitUri, objectName, finalMeta.getWishes(), Integer.parseInt(finalMeta.getAmount()));
                    }
                });
            } else {
                // Any other status uses the normal drawables and darker grey text. A tap is
                // ignored for anonymous users or an empty amount; otherwise the tap asks the
                // server about the packet.
                viewHolder.iv_isrpm_receive_icon.setImageResource(R.drawable.new_message_redpacket);
                viewHolder.iv_isrpm_receive_back.setImageResource(R.drawable.message_redpacket_back);
                viewHolder.tv_isrpm_status_receive.setTextColor(Color.parseColor("#999999"));
                viewHolder.rl_isrpm_receive.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(final View clickedView) {
                        ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
                        if (model.isUserAnonymous()) {
                            return;
                        } else if (TextUtils.isEmpty(finalMeta.getAmount())) {
                            return;
                        } else {
                            // Passes 3 and the packet id. Only a response whose result is 0 with a
                            // non-empty data list opens the packet, and only its first element is
                            // used, through ActionHelper bound to this message.
                            model.isHaveRedPacket(this, 3, finalMeta.getPacketId(), new CallbackOk<RedPacketActionMessage>() {
                                @Override
                                public void onResponse(HttpInfo response) throws IOException {
                                    super.onResponse(response);
                                    if (response != null) {
                                        final RedPacketActionMessage redPacketActionMessage = (RedPacketActionMessage) response.getData();
                                        if (redPacketActionMessage.getResult() == 0 && redPacketActionMessage.getData() != null && redPacketActionMessage.getData().size() > 0) {
                                            ActionHelper actionHelper = new ActionHelper((Activity) clickedView.getContext(), uiMessage);
                                            actionHelper.openRedPacket(redPacketActionMessage.getData().get(0), true);
                                        }
                                    }
                                }

                                @Override
                                public Class<RedPacketActionMessage> parserResultBean() {
                                    return RedPacketActionMessage.class;
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps the cached record's status to its label: "1" gives the claim prompt, "2" the claimed
     * label, and "3" the label for a packet returned after 24 hours unclaimed. A missing record or
     * any other status gives "".
     */
    private String getRedPackageStatus(SendRedPackageMessageExtraMeta meta) {
        String packetId = meta.getPacketId();
        RedPackage redPackage;
        ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        redPackage = zhiyueModel.getRedPackages().get(packetId);
        if (redPackage == null) {
            return "";
        }

        String status = redPackage.getStatus();
        if ("1".equals(status)) {
            return "点击领取";
        } else if ("2".equals(status)) {
            return "已领取";
        } else if ("3".equals(status)) {
            return "24小时未领取，已退回";
        }
        return "";
    }

    /**
     * Only the in-memory map entry is removed; the DAO row written by bindView is not touched
     * here. The packet id check skips the map when there is no id, but the message is still
     * deleted.
     */
    public void removeInvalidMsg(SendRedPackageMessageExtraMeta finalMeta, UIMessage uiMessage) {
        if (finalMeta != null) {
            String packetId = finalMeta.getPacketId();
            if (!TextUtils.isEmpty(packetId)) {
                ZhiyueModel zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
                zhiyueModel.getRedPackages().remove(packetId);
            }
        }
        // Deletes the message from the local Rong store by its id; both callbacks are empty, so
        // success and failure are ignored.
        RongIMClient.getInstance().deleteMessages(new int[]{uiMessage.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * Long presses get no extra handling from this provider.
     */
    @Override
    public void onItemLongClick(View view, int i, SendRedPackageMessage sendRedPackageMessage, UIMessage uiMessage) {

    }
}
