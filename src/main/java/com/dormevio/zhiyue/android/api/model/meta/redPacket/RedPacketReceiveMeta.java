package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketReport;

import java.io.Serializable;

public class RedPacketReceiveMeta implements Serializable {
    private TicketReport data;
    private String message;
    private int code;

    public TicketReport getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
