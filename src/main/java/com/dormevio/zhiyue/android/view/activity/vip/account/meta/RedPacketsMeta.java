/*
 * Getter-only holder filled by parsing, shaped like DealDetailMeta but without the trade types. It
 * keeps code and message beside Data. Data's entries reuse DealDetailItemMeta, and its next cursor
 * and total are Strings.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.meta;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of redPacketDetail: one page of received or sent red packets and the next cursor.
 */
public class RedPacketsMeta implements Serializable {
    private Data data;
    private String message;
    private int code;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public static class Data implements Serializable {
        private List<DealDetailItemMeta> items;
        private String next;
        private String total;

        public List<DealDetailItemMeta> getItems() {
            return items;
        }

        public String getNext() {
            return next;
        }

        public String getTotal() {
            return total;
        }
    }
}
