package com.dormevio.zhiyue.android.model.meta.order;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of UserInfo. The list constructor stores the passed reference as is, and the no-arg
 * one leaves items null, which getItems returns unchanged.
 */
public class OrderMemberMetas implements Serializable {
    private List<UserInfo> items;

    public OrderMemberMetas() {
    }

    public OrderMemberMetas(List<UserInfo> items) {
        this.items = items;
    }

    public List<UserInfo> getItems() {
        return items;
    }
}
