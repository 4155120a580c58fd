/*
 * Read-only serializable report page made of a list of TicketReportItem rows, a summary Info block
 * and an int next cursor.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;
import java.util.List;

public class TicketReport implements Serializable {
    private List<TicketReportItem> items;
    private Info info;
    private int next;

    public List<TicketReportItem> getItems() {
        return items;
    }

    public Info getInfo() {
        return info;
    }

    public int getNext() {
        return next;
    }

    /**
     * Summary figures: count and total are ints, while money, moneys and redPacket are strings.
     * The string values must be parsed before any arithmetic. Nothing here checks that count
     * matches the size of the items list.
     */
    public static class Info implements Serializable {
        private int count;
        private String money;
        private int total;
        private String moneys;
        private String redPacket;

        public int getCount() {
            return count;
        }

        public String getMoney() {
            return money;
        }

        public int getTotal() {
            return total;
        }

        public String getMoneys() {
            return moneys;
        }

        public String getRedPacket() {
            return redPacket;
        }
    }
}
