/*
 * Keeps an ordered list of room users with at most one entry per non-null userId: adding a user
 * first removes any entry with the same id, so a re-added user moves to the end.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.dormevio.zhiyue.android.view.activity.live.model.EnterRoomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The users in the room whose streams the anchor merges, in the order of the merge user list.
 */
public class RoomUsersMergeOption {
    private final List<EnterRoomModel.LiveUserInfo> users = new ArrayList<>();

    public void addRoomUser(EnterRoomModel.LiveUserInfo user) {
        removeRoomUser(user.userId);
        users.add(user);
    }

    public void removeRoomUser(String userId) {
        // Walks backwards so removing index i doesn't shift entries not yet checked; every match
        // is removed, and a null userId matches nothing.
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).userId != null && users.get(i).userId.equals(userId)) {
                users.remove(i);
            }
        }
    }

    public EnterRoomModel.LiveUserInfo getRoomUserByPosition(int position) {
        // Positions outside 0 to size-1 give null instead of throwing.
        return position >= 0 && position < users.size() ? users.get(position) : null;
    }

    public int size() {
        return users.size();
    }
}
