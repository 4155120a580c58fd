package com.dormevio.zhiyue.android.service;

import java.io.Serializable;

/**
 * An IM message that reached the app as a Mi push (its JSON content): the sender, the text, the conversation
 * type and, for a group, the group id in fromUserPo.
 */
public class RongCloudPushMessageFromMI implements Serializable {
    private String fromUserId;
    private String fromUserName;
    private String fromUserPo;
    private String content;
    private String channelType;
    private long timestamp;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserPo() {
        return fromUserPo;
    }

    public void setFromUserPo(String fromUserPo) {
        this.fromUserPo = fromUserPo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
