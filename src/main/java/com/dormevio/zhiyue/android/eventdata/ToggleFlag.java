/*
 * Wraps one public boolean flag that callers may change directly.
 */
package com.dormevio.zhiyue.android.eventdata;

public class ToggleFlag {
    public boolean flag;

    public ToggleFlag(boolean s) {
        flag = s;
    }
}
