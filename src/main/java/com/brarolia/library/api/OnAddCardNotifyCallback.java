/*
 * Receives each card notification with its code, message and times count.
 */
package com.brarolia.library.api;

public interface OnAddCardNotifyCallback {
    void onAddCardNotifyCallback(int code, String msg, int times);
}
