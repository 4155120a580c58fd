package com.dormevio.zhiyue.android.model.meta.showcase;

import com.dormevio.zhiyue.android.model.meta.coupon.CouponItemMeta;

import java.io.Serializable;
import java.util.List;

public class ShowCaseBean implements Serializable {
    private Data data;
    private int code;
    private String message;

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Data implements Serializable {
        private List<CouponItemMeta> items;
        private int next;

        public List<CouponItemMeta> getItems() {
            return items;
        }

        public int getNext() {
            return next;
        }
    }
}
