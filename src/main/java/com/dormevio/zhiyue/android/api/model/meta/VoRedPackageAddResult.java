/*
 * Wraps a nested Data holding a PayInfoMeta, together with a message and an int result, so callers
 * read the pay info through getData().getPayInfo(). Both data and payInfo may be null when unset.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.pay.PayInfoMeta;

import java.io.Serializable;

public class VoRedPackageAddResult implements Serializable {
    private Data data;
    private String message;
    private int result;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    /**
     * Static nested holder whose only field is the PayInfoMeta payload.
     */
    public static class Data implements Serializable {
        private PayInfoMeta payInfo;

        public PayInfoMeta getPayInfo() {
            return payInfo;
        }
    }
}
