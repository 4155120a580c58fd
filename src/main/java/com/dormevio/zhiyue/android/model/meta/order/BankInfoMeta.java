package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * Holds one account string, read-only and null unless written by deserialization.
 */
public class BankInfoMeta implements Serializable {
    private String account;

    public String getAccount() {
        return account;
    }
}
