/*
 * Pairs a key with a long time. toString joins them with a colon, so key "clip" and time 42 give
 * "clip:42", and a null key gives "null:42".
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import java.io.Serializable;

public class LastUpdateTime implements Serializable {
    private String key;
    private long time;

    public LastUpdateTime(String key, long time) {
        this.key = key;
        this.time = time;
    }

    @Override
    public String toString() {
        return key + ":" + time;
    }
}
