/*
 * Getter-only holder filled by parsing, with no setters. It keeps code and message beside Data.
 * Data reuses DealDetailItemMeta for its entries, the same type RemainingDetailActivity reads from
 * its extra. The next cursor and total are Strings rather than numbers.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.meta;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Answer of tradeDetail: one page of trades, the cursor of the next page and the trade types.
 */
public class DealDetailMeta implements Serializable {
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
        /**
         * Kept as text exactly as parsed; nothing here turns it into a number.
         */
        private String total;
        /**
         * Trade types by position ("0", "1", ...).
         */
        private Map<String, KeyValuesMeta> keyValues;

        public List<DealDetailItemMeta> getItems() {
            return items;
        }

        public String getNext() {
            return next;
        }

        public String getTotal() {
            return total;
        }

        public Map<String, KeyValuesMeta> getKeyValues() {
            return keyValues;
        }
    }
}
