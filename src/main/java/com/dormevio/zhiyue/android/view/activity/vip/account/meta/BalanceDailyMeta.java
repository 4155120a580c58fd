package com.dormevio.zhiyue.android.view.activity.vip.account.meta;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of reportDays: the days (as times) that have a promotion report, the next cursor and
 * the report page each day opens.
 */
public class BalanceDailyMeta implements Serializable {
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
        private List<Long> items;
        private String next;
        private String url;

        public List<Long> getItems() {
            return items;
        }

        public String getNext() {
            return next;
        }

        public String getUrl() {
            return url;
        }
    }
}
