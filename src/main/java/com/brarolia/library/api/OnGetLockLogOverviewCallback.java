/*
 * Receives the begin and end values that bound the lock's log.
 */
package com.brarolia.library.api;

public interface OnGetLockLogOverviewCallback {
    void onGetLockLogOverviewCallback(int code, String msg, long begin, long end);
}
