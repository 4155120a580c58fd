package com.dormevio.zhiyue.android.model.meta.pay;

import com.dormevio.zhiyue.android.article.PayController;

import java.io.Serializable;

/**
 * Carries payment amounts as floats: five read-only values required by PayController.PayAmountInfo
 * and two settable ones, accountAmount and payAmount. A float keeps about seven significant digits
 * and 0.1f is not exact, so sums of these values can drift slightly.
 */
public class PayInfoDataMeta implements PayController.PayAmountInfo, Serializable {
    private float accountRemain;
    private float orderAmount;
    private float baseAmount;
    private float transportFee;
    private float balancePayDailyRest;

    /**
     * Both start at 0 and change only through their setters; no relation to the interface amounts
     * is computed or checked in this class.
     */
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

    @Override
    public float getAccountRemain() {
        return accountRemain;
    }

    @Override
    public float getOrderAmount() {
        return orderAmount;
    }

    @Override
    public float getBaseAmount() {
        return baseAmount;
    }

    @Override
    public float getTransportFee() {
        return transportFee;
    }

    @Override
    public float getBalancePayDailyRest() {
        return balancePayDailyRest;
    }
}
