package com.dormevio.zhiyue.android.view.activity.vip.account.meta;

import java.io.Serializable;

/**
 * One trade type of the detail filter: key is sent as tradeType, value is its label.
 */
public class KeyValuesMeta implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
