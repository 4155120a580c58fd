package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * One withdrawal record.
 */
public class OrderWithdrawMeta implements Serializable {
    private String amount;
    /** Shown as the server words it. */
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
