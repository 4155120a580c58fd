/*
 * Read-only serializable banner made of two strings, id and type, both null when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

public class TicketBanner implements Serializable {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
