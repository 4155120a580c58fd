package com.dormevio.zhiyue.android.model.meta.pay;

import java.io.Serializable;

/**
 * Payment info response: string code and message, order id, type and a PayInfoDataMeta payload.
 * code is a String here, unlike the int codes in other responses, so compare it with equals.
 */
public class PayInfoMeta implements Serializable {
    private String code;
    private PayInfoDataMeta data;
    private String message;
    private String orderId;
    private String type;

    public String getCode() {
        return code;
    }

    public PayInfoDataMeta getData() {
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
