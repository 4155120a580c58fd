/*
 * Listener that BleService keeps and hands to each new client: code, message, remain, id.
 */
package com.brarolia.library.middle;

public interface FingerprintNotify {
    void onNotify(int code, String msg, int remain, int id);
}
