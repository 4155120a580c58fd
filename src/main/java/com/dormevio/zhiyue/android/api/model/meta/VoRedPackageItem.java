/*
 * Describes one entry with creation and end times, receiver count, balance, id and title, all
 * strings and read-only. It also carries two client fields that callers can set: an int
 * clientStatus and a boolean clientHeader. Those two can change after deserialization while the
 * rest stays as received.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoRedPackageItem implements Serializable {
    /**
     * Defaults to 0 and can be reassigned by setClientStatus.
     */
    private int clientStatus;
    private String createTime;
    private String receiverNumber;
    /**
     * A string, so nothing here parses or sums it.
     */
    private String balance;
    private String endTime;
    private String redPacketId;
    private String title;
    /**
     * Defaults to false until setClientHeader changes it.
     */
    private boolean clientHeader;

    public int getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(int clientStatus) {
        this.clientStatus = clientStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public String getBalance() {
        return balance;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClientHeader() {
        return clientHeader;
    }

    public void setClientHeader(boolean clientHeader) {
        this.clientHeader = clientHeader;
    }
}
