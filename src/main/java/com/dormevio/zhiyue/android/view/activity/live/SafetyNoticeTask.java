/*
 * Runnable that posts a fixed safety notice into the local chatroom list. It builds a text message
 * tagged with a JSON extra of type 1, wraps it as a chatroom message for the activity's room,
 * appends it to the list data and then updates the adapter and scroll position. It touches the
 * RecyclerView, so it is meant to run on the UI thread.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class SafetyNoticeTask implements Runnable {
    final LiveRoomActivity activity;

    SafetyNoticeTask(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TextMessage message = TextMessage.obtain("请大家注意财产安全，谨防网络诈骗。");

        try {
            JSONObject extra = (new JSONObject()).put("type", 1);
            // If the JSON step throws, the exception is only printed and the message is still
            // posted, without an extra.
            message.setExtra(!(extra instanceof JSONObject) ? extra.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) extra));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        activity.chatroomData.add(Message.obtain(activity.mRcroomID, Conversation.ConversationType.CHATROOM, message));
        // The item is appended before this call, so size minus one is the index of the new row.
        activity.mChatRoomAdapter.notifyItemInserted(activity.chatroomData.size() - 1);
        activity.mChatRoomList.smoothScrollToPosition(activity.chatroomData.size());
    }
}
