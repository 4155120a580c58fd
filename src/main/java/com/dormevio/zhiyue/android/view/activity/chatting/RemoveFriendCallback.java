/*
 * Bound to one adapter and the row position captured when the delete request was made.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The server dropped the new friend: the row at that adapter position goes too.
 */
class RemoveFriendCallback extends CallbackOk<ActionMessage> {
    final NewFriendsActivity.FriendsAdapter adapter;
    final int position;

    RemoveFriendCallback(NewFriendsActivity.FriendsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // A null or failed reply leaves the list unchanged. Nothing is shown to the user in that
        // case.
        if (info != null && info.isSuccessful()) {
            adapter.removeFriendAt(position);
        }
    }

    @Override
    public Class<ActionMessage> parserResultBean() {
        return ActionMessage.class;
    }
}
