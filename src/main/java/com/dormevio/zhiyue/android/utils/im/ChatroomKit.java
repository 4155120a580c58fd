/*
 * Keeps one chat room session in static state for RongIMClient: the local user from
 * setCurrentUser, the joined room id, and a JSON string of that user's profile built on join.
 * joinChatRoom records the room and builds the profile string. sendMessage stamps that string into
 * each outgoing text message's extra field. Send results fan out as android.os.Message events to
 * every registered Handler. Calls must run in order: setCurrentUser, then joinChatRoom, then
 * sends; quitChatRoom leaves whichever room was joined last.
 */
package com.dormevio.zhiyue.android.utils.im;

import android.content.Context;
import android.os.Handler;

import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatroomKit {

    /**
     * Read by the static methods; must be set before joinChatRoom or sendMessage.
     */
    private static EnterRoomModel.LiveUserInfo currentHomeUser;
    private static String currentRoomId;
    /**
     * Profile JSON built in joinChatRoom; it is null before the first join and keeps the previous
     * value if building fails.
     */
    private static String userExtraInfoStr;

    /**
     * Values written to android.os.Message.what for registered handlers; sendMessage posts
     * MESSAGE_SENT and MESSAGE_SEND_ERROR.
     */
    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = -1;

    public static final String CHATROOM_CMD_MSG_NAME = "cuttapp:onlive";

    private static ArrayList<Handler> eventHandlerList = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void setCurrentUser(EnterRoomModel.LiveUserInfo user) {
        currentHomeUser = user;
    }

    public static EnterRoomModel.LiveUserInfo getCurrentUser() {
        return currentHomeUser;
    }

    /**
     * Reads currentHomeUser's fields directly, so setCurrentUser must already hold a non-null user
     * or this throws NullPointerException before any join request. The room id is stored first so
     * later sends and quit target this room.
     */
    public static void joinChatRoom(String roomId, int defMsgCount, RongIMClient.OperationCallback joinChatRoomCallback) {
        ChatroomKit.currentRoomId = roomId;
        try {
            JSONObject jsonObject = new JSONObject()
                    .put("profession", currentHomeUser.profession)
                    .put("userId", currentHomeUser.userId)
                    .put("nickname", currentHomeUser.nickname)
                    .put("headImg", currentHomeUser.headImg)
                    .put("age", currentHomeUser.age);
            userExtraInfoStr = NBSJSONObjectInstrumentation.toString(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RongIMClient.getInstance().joinChatRoom(currentRoomId, defMsgCount, joinChatRoomCallback);
    }

    public static void quitChatRoom(RongIMClient.OperationCallback quitChatRoomCallback) {
        RongIMClient.getInstance().quitChatRoom(currentRoomId, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public static void sendMessage(MessageContent content) {
        sendMessage(Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content));
    }

    /**
     * Content must be a TextMessage, since the cast below throws ClassCastException otherwise; the
     * user check comes first so a missing user fails with a clear message.
     */
    public static void sendMessage(Message message) {
        if (currentHomeUser == null) {
            throw new RuntimeException("currentUser should not be null.");
        }

        ((TextMessage) message.getContent()).setExtra(userExtraInfoStr);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // obj carries the sent message; on error, arg1 holds the RongIMClient error code
                // and obj the failed message.
                handleEvent(MESSAGE_SENT, message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                handleEvent(MESSAGE_SEND_ERROR, errorCode.getValue(), 0, message);
            }
        });
    }

    public static void addEventHandler(Handler handler) {
        // Registering the same handler twice is ignored, so each handler gets one copy of each
        // event.
        if (!eventHandlerList.contains(handler)) {
            eventHandlerList.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        eventHandlerList.remove(handler);
    }

    private static void handleEvent(int event) {
        for (Handler handler : eventHandlerList) {
            android.os.Message message = android.os.Message.obtain();
            message.what = event;
            handler.sendMessage(message);
        }
    }

    public static void handleEvent(int event, Object data) {
        // A fresh android.os.Message is obtained per handler because one Message can be queued
        // only once; each handler receives it later on its own looper thread.
        for (Handler handler : eventHandlerList) {
            android.os.Message message = android.os.Message.obtain();
            message.what = event;
            message.obj = data;
            handler.sendMessage(message);
        }
    }

    static void handleEvent(int event, int arg1, int arg2, Object data) {
        for (Handler handler : eventHandlerList) {
            android.os.Message message = android.os.Message.obtain();
            message.what = event;
            message.arg1 = arg1;
            message.arg2 = arg2;
            message.obj = data;
            handler.sendMessage(message);
        }
    }
}
