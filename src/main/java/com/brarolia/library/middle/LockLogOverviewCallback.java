/*
 * Callback of getLockLogOverview with code, message and begin and end values.
 */
package com.brarolia.library.middle;

public interface LockLogOverviewCallback {
    void onResult(int code, String msg, long begin, long end);
}
