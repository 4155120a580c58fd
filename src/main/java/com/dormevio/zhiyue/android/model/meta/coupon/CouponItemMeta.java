package com.dormevio.zhiyue.android.model.meta.coupon;

import java.io.Serializable;

public class CouponItemMeta implements Serializable {
    private int status;
    private String from;
    private int num;
    private String title;
    private String to;

    public int getStatus() {
        return status;
    }

    public String getFrom() {
        return from;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getTo() {
        return to;
    }
}
