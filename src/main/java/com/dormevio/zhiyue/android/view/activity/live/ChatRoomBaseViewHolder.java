/*
 * Base row holder for the live chat room list. Subclasses bind a Message and may wire a
 * ClickListener. They share helpers that read the sender's nickname and avatar from the JSON in
 * the TextMessage extra.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.view.activity.creator.JsonUtils;
import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public abstract class ChatRoomBaseViewHolder extends RecyclerView.ViewHolder {
    public ChatRoomBaseViewHolder(View itemView) {
        super(itemView);
    }

    abstract void onBindViewHolder(Message model);

    abstract void onClickListener(ClickListener listener);

    protected String getSendUserName(Message model) {

        // A null message gives the fixed placeholder name. When the extra does not parse into a
        // LiveUserInfo, the sender's user id is used instead.
        if (model == null) return "未知用户";

        // The content is cast to TextMessage, so any other content type throws ClassCastException
        // here and in the avatar helper.
        TextMessage textMessage = (TextMessage) model.getContent();
        String extra = textMessage.getExtra();
        EnterRoomModel.LiveUserInfo userInfo = JsonUtils.fromJson(extra, EnterRoomModel.LiveUserInfo.class);
        if (userInfo != null)
            return userInfo.nickname;

        return model.getSenderUserId();
    }

    protected Uri getSendUserAvar(Message model) {

        if (model == null) return null;

        TextMessage textMessage = (TextMessage) model.getContent();
        String extra = textMessage.getExtra();
        EnterRoomModel.LiveUserInfo userInfo = JsonUtils.fromJson(extra, EnterRoomModel.LiveUserInfo.class);
        if (userInfo != null)
            return Uri.parse(userInfo.headImg);

        return null;
    }

    public interface ClickListener {
        void onClick(EnterRoomModel.LiveUserInfo user);
    }
}
