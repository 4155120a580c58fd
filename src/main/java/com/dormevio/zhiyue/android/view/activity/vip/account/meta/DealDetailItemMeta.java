package com.dormevio.zhiyue.android.view.activity.vip.account.meta;

import java.io.Serializable;

/**
 * One entry of the trade and red packet details; passed to RemainingDetailActivity as an extra.
 */
public class DealDetailItemMeta implements Serializable {
    private String tradeName;
    private long tradeDate;
    /**
     * Signed amount as the server writes it; a "-" marks an expense.
     */
    private String amount;
    private String tradeNo;
    private String remark;

    public String getTradeName() {
        return tradeName;
    }

    public long getTradeDate() {
        return tradeDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getRemark() {
        return remark;
    }
}
