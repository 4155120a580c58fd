package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;
import java.util.List;

public class MpViewListBvo implements Serializable {
    private List items;
    private int next;

    public List getItems() {
        return items;
    }

    public int getNext() {
        return next;
    }
}
