package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * Read-only delivery settings held as six strings: address, area, minAmount, self, toHome and tel.
 * minAmount is a string, so callers must parse it before comparing amounts, and any field may be
 * null.
 */
public class OrderDeliveryMeta implements Serializable {
    private String address;
    private String area;
    private String minAmount;
    private String self;
    private String toHome;
    private String tel;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getSelf() {
        return self;
    }

    public String getToHome() {
        return toHome;
    }

    public String getTel() {
        return tel;
    }
}
