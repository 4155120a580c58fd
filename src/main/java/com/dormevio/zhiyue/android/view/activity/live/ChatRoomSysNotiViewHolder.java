/*
 * Row holder for system notifications in the chat room. It shows only the TextMessage content,
 * with no sender name or avatar, and ignores the click listener the adapter passes, so it installs
 * no click handling.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ChatRoomSysNotiViewHolder extends ChatRoomBaseViewHolder {

    private TextView text;

    public ChatRoomSysNotiViewHolder(View itemView) {
        super(itemView);
        text = (TextView) itemView.findViewById(R.id.text);
    }

    @Override
    void onBindViewHolder(Message model) {
        TextMessage textMessage = (TextMessage) model.getContent();
        text.setText(textMessage.getContent());
    }

    @Override
    void onClickListener(ClickListener listener) {

    }
}
