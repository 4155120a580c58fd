/*
 * Read-only serializable page made of a VoTicket list plus the int cursor longNext. longNext
 * defaults to 0 when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;
import java.util.List;

public class MyTicketList implements Serializable {
    private List<VoTicket> items;
    private int longNext;

    public List<VoTicket> getItems() {
        return items;
    }

    public int getLongNext() {
        return longNext;
    }
}
