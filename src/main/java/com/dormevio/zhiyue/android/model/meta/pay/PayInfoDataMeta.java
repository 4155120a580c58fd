package com.dormevio.zhiyue.android.model.meta.pay;

import java.io.Serializable;

public class PayInfoDataMeta implements Serializable {
    private float accountAmount;
    private float payAmount;

    public float getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(float accountAmount) {
        this.accountAmount = accountAmount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }
}
