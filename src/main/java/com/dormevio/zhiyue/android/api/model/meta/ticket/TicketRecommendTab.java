/*
 * Read-only serializable tab made of an int id and a name. tabId is 0 when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

public class TicketRecommendTab implements Serializable {
    private int tabId;
    private String name;

    public int getTabId() {
        return tabId;
    }

    public String getName() {
        return name;
    }
}
