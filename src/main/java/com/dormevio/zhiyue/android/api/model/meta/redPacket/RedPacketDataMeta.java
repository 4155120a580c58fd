/*
 * Serializable wrapper holding one RedPacketData. getRedPacket returns null when the wrapper
 * arrived empty.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;

public class RedPacketDataMeta implements Serializable {
    private RedPacketData redPacket;

    public RedPacketData getRedPacket() {
        return redPacket;
    }
}
