package com.dormevio.zhiyue.android.model.meta.pay;

import com.dormevio.zhiyue.android.article.PayController;

import java.io.Serializable;

public class PayInfoMeta implements Serializable {
    private int code;
    private PayController.PayAmountInfo data;
    private String message;
    private String orderId;
    private String type;

    public int getCode() {
        return code;
    }

    public PayController.PayAmountInfo getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }
}
