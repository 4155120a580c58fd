package com.dormevio.zhiyue.android.api.model.meta.localservice;

import java.io.Serializable;

public class ShopInfoBvo implements Serializable {
    private String itemId;
    private String name;

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }
}
