package com.dormevio.zhiyue.android.eventdata;

/**
 * A sticky event for a tap that the next screen acts on, e.g. key "collect" with action "clicked".
 */
public class CollectEvent {
    private String key;
    private String action;

    public CollectEvent(String key, String action) {
        this.key = key;
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public String getAction() {
        return action;
    }
}
