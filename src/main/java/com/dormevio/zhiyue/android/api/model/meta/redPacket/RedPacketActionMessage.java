/*
 * Read-only serializable result that holds an int result code and a list of red packet records.
 * data is null when absent and result is 0.
 */
package com.dormevio.zhiyue.android.api.model.meta.redPacket;

import java.io.Serializable;
import java.util.List;

public class RedPacketActionMessage implements Serializable {
    private List<RedPacketData> data;
    private int result;

    public List<RedPacketData> getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
