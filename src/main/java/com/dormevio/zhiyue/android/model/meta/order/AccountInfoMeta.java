package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

public class AccountInfoMeta implements Serializable {
    /** Shown as the server writes it. */
    private String balance;

    public String getBalance() {
        return balance;
    }
}
