/*
 * Read-only serializable page of user entries plus an int next value. With no setters, items stays
 * null and next stays 0 until filled by other means, so a 0 cannot be told apart from an absent
 * value.
 */
package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;
import java.util.List;

public class MpViewListBvo implements Serializable {
    private List<RomeoUserInfoBvo> items;
    private int next;

    public List<RomeoUserInfoBvo> getItems() {
        return items;
    }

    public int getNext() {
        return next;
    }
}
