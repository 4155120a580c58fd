/*
 * Pairs a string key with an enabled flag; both are fixed by the constructor and read through
 * getters.
 */
package com.dormevio.zhiyue.android.eventdata;

public class KeyFlag {
    String key;

    public boolean isEnabled() {
        return enabled;
    }

    boolean enabled = false;

    public String getKey() {
        return key;
    }

    public KeyFlag(String key, boolean enable) {
        this.key = key;
        this.enabled = enable;
    }
}
