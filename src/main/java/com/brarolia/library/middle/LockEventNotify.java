/*
 * Notification with a code, a message and two time strings, madeTime and activeTime.
 */
package com.brarolia.library.middle;

public interface LockEventNotify {
    void onNotify(int code, String msg, String madeTime, String activeTime);
}
