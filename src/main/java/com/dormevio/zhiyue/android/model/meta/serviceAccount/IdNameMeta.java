/*
 * Pairs an id with a name plus an itemId; the two-argument constructor sets only id and name, so
 * new IdNameMeta("7", "North") leaves itemId null.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

import java.io.Serializable;

public class IdNameMeta implements Serializable {
    private String id;
    private String name;
    private String itemId;

    public IdNameMeta() {
    }

    public IdNameMeta(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getItemId() {
        return itemId;
    }
}
