package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

public class OrderProductMetas implements Serializable {
    private List items;

    public List getItems() {
        return items;
    }
}
