/*
 * Receives Xiaomi push callbacks on top of the Rong Cloud Mi receiver. Arrival and pass-through
 * messages are only logged, while a clicked notification becomes a string posted to the
 * application's MiPushHandler. Clicks that come while the application's atomicCount is below 1 are
 * queued in bindList with their context, and a PendingMessageReplayer registered with
 * AppInitManager holds them. A successful register result commits the token through ZhiyueModel
 * with type "2" and stores it with its time in user settings. Failures go to toInitOtherPush.
 * mMessage carries the content of the latest callback between steps.
 */
package com.dormevio.zhiyue.android.service;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.push.PushVO;
import com.dormevio.zhiyue.android.utils.AppInitManager;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.NumberUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.json.JsonMapperHolder;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.RongPushClient;
import io.rong.push.platform.mi.MiMessageReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

//MI Push
public class MiPushBroadcastReceiver extends MiMessageReceiver {
    private static final String TAG = "MiPushBroadcastReceiver";
    /**
     * Holds the content of the most recent message; each callback overwrites it before use.
     */
    private String mMessage;
    public static final int SEND_MESSAGE_TO_MAIN_THREAD = 1;
    /**
     * 标记推送消息是否由应用自己下发
     */
    private static final String PUSH_MESSAGE_IS_FROM_SELF = "from_app_self";

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        mMessage = message.getContent();
        Logger.info(TAG, "onReceivePassThroughMessage:" + mMessage);
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Logger.info(TAG, "cutt onNotificationMessageClicked 1");
        Logger.info(TAG, "cutt onNotificationMessageClicked 2");
        // Before atomicCount reaches 1 the click is deferred. The message and its context go into
        // bindList, the replay listener is created on first use and added to AppInitManager, and
        // the method returns without handling the click.
        if (ZhiyueApplication.getInstance().atomicCount.get() < 1) {
            Logger.debug(TAG, "mipush onNotificationMessageClicked < 1 ");
            // Created on the first deferred click; a copy-on-write list can be iterated while
            // other threads append to it.
            if (bindList == null) {
                bindList = new CopyOnWriteArrayList<PendingPushMessage>();
            }
            if (bindAppInitImp == null) {
                bindAppInitImp = new PendingMessageReplayer(this);
            }
            AppInitManager.getInstance().addListener(bindAppInitImp);
            bindList.add(new PendingPushMessage(context, message));
            return;
        }
        mMessage = message.getContent();
        Logger.info(TAG, "onNotificationMessageClicked:" + mMessage);
        // A message with no extras, or with extras lacking the self flag, takes the Rong Cloud
        // path.
        if (message.getExtra() != null && message.getExtra().size() > 0) {
            Logger.info(TAG, "onNotificationMessageClicked Extra size : " + message.getExtra().size());
            // When the from_app_self key is present, the content goes to the handler unchanged
            // instead of being parsed as a Rong Cloud message.
            if (message.getExtra().containsKey(PUSH_MESSAGE_IS_FROM_SELF)) {
                Logger.info(TAG, "onNotificationMessageClicked Is PUSH_MESSAGE_IS_FROM_SELF");
                // Empty content is dropped and nothing is sent.
                if (StringUtils.hasContent(mMessage)) {
                    Message m = Message.obtain();
                    m.obj = mMessage;
                    ZhiyueApplication.MiPushHandler miPushHandler = ZhiyueApplication.getInstance().getMiPushHandler();
                    // If the application has no handler yet, the message is discarded without
                    // notice.
                    if (miPushHandler != null) {
                        Logger.info(TAG, "onNotificationMessageClicked miPushHandler.sendMessage");
                        miPushHandler.sendMessage(m);
                    }
                }
            } else {
                Logger.info(TAG, "onNotificationMessageClicked toRongCloud 1");
                toRongCloud(mMessage);
            }
        } else {
            Logger.info(TAG, "onNotificationMessageClicked toRongCloud 2");
            toRongCloud(mMessage);
        }
    }


    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        mMessage = message.getContent();
        Logger.info(TAG, "onNotificationMessageArrived:" + mMessage);

    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        Logger.info(TAG, "onCommandResult:" + message.getCommand());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        Logger.info(TAG, "onReceiveRegisterResult:" + command + "--code is " + message.getResultCode());

        String token = null;
        List<String> arguments = message.getCommandArguments();
        // The token is the first command argument. With no arguments it stays null and, on
        // success, is still committed and saved.
        if (arguments != null && arguments.size() > 0) {
            token = arguments.get(0);
        }

        if ("register".equals(command)) {
            // Result code 0 means success, and any other code for "register" goes to
            // toInitOtherPush. Commands other than "register" are only logged.
            if (message.getResultCode() == 0L) {
                ZhiyueApplication app = (ZhiyueApplication) context.getApplicationContext();
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (StringUtils.hasContent(token)) {
                    Logger.logInfoSafe(TAG, token);
                }
                // Settings are updated after commitClientId returns, whether the commit succeeded
                // or fell back to toInitOtherPush. The stored time is the one captured before the
                // commit.
                commitClientId(app.getZhiyueModel(), token);
                app.getUserSettings().setLastXiaomiCid(token);
                app.getUserSettings().setLastXiaomiCidCommitTime(currentTime);
            } else {
                toInitOtherPush();
            }
        }
    }

    /**
     * Parses the content, converts it to a PushVO, serialises that back to JSON and posts the
     * string to MiPushHandler. Nothing is posted if parsing fails or the JSON is empty, and
     * serialisation errors are printed and swallowed.
     */
    private void toRongCloud(String mMessage) {
        RongCloudPushMessageFromMI message = convertRongCloudMesageToPushVO(mMessage);
        if (message != null) {
            PushVO pushVO = pushNotificationMessageToPushVO(message);
            try {
                String rongPushMsgStr = JsonWriter.toJson(pushVO);
                Logger.debug(TAG, "toRongCloud rongPushMsgStr: " + rongPushMsgStr);
                if (StringUtils.hasContent(rongPushMsgStr)) {
                    Message m = Message.obtain();
                    m.obj = rongPushMsgStr;
                    ZhiyueApplication.MiPushHandler miPushHandler = ZhiyueApplication.getInstance().getMiPushHandler();
                    if (miPushHandler != null) {
                        miPushHandler.sendMessage(m);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when parsing throws. Because Throwable is caught, a null parse result that
     * makes the log line fail also ends in returning null.
     */
    private RongCloudPushMessageFromMI convertRongCloudMesageToPushVO(String mMessage) {
        RongCloudPushMessageFromMI message = null;
        try {
            Logger.debug(TAG, "convertRongCloudMesageToPushVO mMessage:" + mMessage);
            message = JsonParser.parseObject(JsonMapperHolder.getMapper(), mMessage,
                    RongCloudPushMessageFromMI.class);
            Logger.debug(TAG, "convertRongCloudMesageToPushVO FromUserId:" + message.getFromUserId() + "   fromUserName:" + message.getFromUserName());

        } catch (Throwable t) {
            Logger.errorWithThrowable(TAG, "convertRongCloudMesageToPushVO  error ", t);
        }
        return message;
    }

    /**
     * Clicks waiting for atomicCount to reach 1, each paired with the Context it arrived with.
     */
    CopyOnWriteArrayList<PendingPushMessage> bindList;

    private void commitClientId(ZhiyueModel model, String clientId) {
        try {
            Logger.logInfoSafe(TAG, "is do commit xiaomi token");
            // Clears the application's committed flag before the request, whatever the outcome
            // below.
            ZhiyueApplication.getInstance().setTokenCommitted(false);
            // "2" is passed as the token type. A null reply, a non-zero code or an exception all
            // lead to toInitOtherPush.
            ActionMessage actionMessage = model.commitToken(clientId, "2");

            if (actionMessage != null) {
                if (actionMessage.getCode() != 0) {
                    toInitOtherPush();
                } else {
                    Logger.logInfoSafe(TAG, "is complete commit xiaomi token");
                }
            } else {
                toInitOtherPush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            toInitOtherPush();
        }
    }

    private void toInitOtherPush() {

    }


    AppInitManager.AppInitListener bindAppInitImp;

    /**
     * Snapshot of a deferred click: the receiving Context and the original Xiaomi message, kept
     * for PendingMessageReplayer.
     */
    class PendingPushMessage {
        Context context;
        MiPushMessage miPushMessage;

        PendingPushMessage(Context con, MiPushMessage m) {
            context = con;
            miPushMessage = m;
        }

        public Context getContext() {
            return context;
        }

        MiPushMessage getMiPushMessage() {
            return miPushMessage;
        }

    }

    /**
     * Maps a Rong Cloud message onto PushVO. pid is the app id when it is all digits and 0
     * otherwise, msg joins sender name and content as "sender:hello", and ct is the timestamp as
     * text. taskid is the sender id unless channelType is a number equal to the GROUP ordinal;
     * then articleContent becomes "group" and taskid takes fromUserPo. aid is 0 and type is 1 in
     * every case.
     */
    private PushVO pushNotificationMessageToPushVO(RongCloudPushMessageFromMI message) {
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        int pid = (TextUtils.isDigitsOnly(application.getAppId())) ? NumberUtils.parseInt(application.getAppId()) : 0;
        long qmid = NumberUtils.parseLong("1005");
        String msg = message.getFromUserName() + ":" + message.getContent();
        String taskld = message.getFromUserId();
        String articlecontent = "";
        String channelType = message.getChannelType();
        // A missing or non-numeric channelType keeps the sender-id defaults and avoids a
        // NumberFormatException from Integer.valueOf.
        if (StringUtils.hasContent(channelType) && TextUtils.isDigitsOnly(channelType)) {
            if (Integer.valueOf(message.getChannelType()) == io.rong.push.RongPushClient.ConversationType.GROUP.ordinal()) {
                articlecontent = "group";
                taskld = message.getFromUserPo();
            }
        }
        String ct = String.valueOf(message.getTimestamp());

        PushVO push = new PushVO();
        push.setPid(pid);
        push.setAid(0);
        push.setQmid(qmid);
        push.setMsg(msg);
        push.setType(1);
        push.setTaskid(taskld);
        push.setArticleContent(articlecontent);
        push.setCt(ct);
        return push;
    }
}
