/*
 * RecyclerView adapter for the live chat room that turns each Message into either an ordinary text
 * row or a system notification row. getItemViewType reads the JSON in the TextMessage extra and
 * picks the system type when its "type" is 1. onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds the message and then hands over the shared click listener.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomListAdapter extends RecyclerView.Adapter<ChatRoomBaseViewHolder> {

    private static final int CHATROOM_ITEM_TYPE_COMMON_TEXT = 1;
    private static final int CHATROOM_ITEM_TYPE_SYSTEM_TEXT = 2;

    private List<Message> data;
    private ChatRoomBaseViewHolder.ClickListener mCommonTextClickListener;

    public ChatRoomListAdapter(List<Message> data) {
        this.data = data;
    }

    @Override
    public ChatRoomBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall back to the notification row. Layouts are inflated with a null
        // parent, so the layout params on each item XML's root are not applied.
        switch (viewType) {
            case CHATROOM_ITEM_TYPE_COMMON_TEXT:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatroom_common_text, null);
                return new ChatRoomCommonTextViewHolder(v1);
            case CHATROOM_ITEM_TYPE_SYSTEM_TEXT:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatroom_notification, null);
                return new ChatRoomSysNotiViewHolder(v2);
            default:
                View vd = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatroom_notification, null);
                return new ChatRoomSysNotiViewHolder(vd);
        }
    }

    @Override
    public void onBindViewHolder(ChatRoomBaseViewHolder holder, int position) {
        holder.onBindViewHolder(data.get(position));
        // Must come after binding, because the common text holder's click setup reads the message
        // just bound. The listener is null until setCommonTextClickListener is called.
        holder.onClickListener(mCommonTextClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            return parseViewType(data.get(position));
        } catch (JSONException e) {
            e.printStackTrace();
            return CHATROOM_ITEM_TYPE_COMMON_TEXT;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data == null ? 0 : data.size();
    }

    private int parseViewType(Message m) throws JSONException {
        TextMessage tm = (TextMessage) m.getContent();
        String extra = tm.getExtra();

        if (JsonUtils.isJson(extra)) {
            JSONObject json = new JSONObject(extra);
            // A missing "type" counts as 0. For example, extra {"type":1} gives a system row,
            // while {"type":2} or a non-JSON extra gives a common row.
            int type = json.optInt("type", 0);
            if (type == 1) {
                return CHATROOM_ITEM_TYPE_SYSTEM_TEXT;
            } else {
                return CHATROOM_ITEM_TYPE_COMMON_TEXT;
            }
        } else {
            return CHATROOM_ITEM_TYPE_COMMON_TEXT;
        }

    }

    /**
     * Only stores the listener. Rows already on screen pick it up when they are next bound.
     */
    public void setCommonTextClickListener(ChatRoomBaseViewHolder.ClickListener mCommonTextClickListener) {
        this.mCommonTextClickListener = mCommonTextClickListener;
    }
}
