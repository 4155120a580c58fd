/*
 * Read-only serializable response envelope made of code, message and a nested Data page. Data
 * combines a receiver list, a long paging cursor and the packet's own record.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;
import java.util.List;

public class RedPacketReceiveMeta implements Serializable {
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

    /**
     * The packet record sits one level deeper, so its id is reached through
     * getData().getInfo().getRedPacket().getRedPacketId(). Any step in that chain may return null.
     */
    public static class Data implements Serializable {
        private List<RedPacketReceiver> items;
        private long next;
        private RedPacketDataMeta info;

        public List<RedPacketReceiver> getItems() {
            return items;
        }

        public long getNext() {
            return next;
        }

        public RedPacketDataMeta getInfo() {
            return info;
        }
    }
}
