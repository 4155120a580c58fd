/*
 * Fills the activity's friends adapter with the groups from the server. Otherwise it shows the
 * server's detail text as a notice.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import com.dormevio.zhiyue.android.model.meta.userfollow.NewFriendsResultMeta;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

/**
 * The new-friends groups from the server fill the list; a failure shows the server's message.
 */
class NewFriendsCallback extends CallbackOk<NewFriendsResultMeta> {
    final NewFriendsActivity activity;

    NewFriendsCallback(NewFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // A reply that arrives after the activity started finishing, or a null reply, changes
        // nothing, so views are not updated on a closing screen.
        if (activity.isFinishing() || info == null) {
            return;
        }
        // The instanceof check covers both a null body and a body of another type; either case
        // falls through to the notice.
        if (info.isSuccessful() && info.getData() instanceof NewFriendsResultMeta) {
            activity.friendsAdapter.setData(((NewFriendsResultMeta) info.getData()).getItems());
        } else {
            activity.notice(info.getRetDetail());
        }
    }

    @Override
    public Class<NewFriendsResultMeta> parserResultBean() {
        return NewFriendsResultMeta.class;
    }
}
