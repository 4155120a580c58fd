/*
 * Response wrapper holding the list of NewFriendsMeta groups under items, read-only.
 */
package com.dormevio.zhiyue.android.model.meta.userfollow;

import java.io.Serializable;
import java.util.List;

public class NewFriendsResultMeta implements Serializable {
    private List<NewFriendsMeta> items;

    public List<NewFriendsMeta> getItems() {
        return items;
    }
}
