package com.dormevio.zhiyue.android;

/**
 * Remembers where the last switch to another city app came from (2: the city list).
 */
public class AppSwitchTracker {

    private static final AppSwitchTracker instance = new AppSwitchTracker();

    private int source;

    public static AppSwitchTracker getInstance() {
        return instance;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
