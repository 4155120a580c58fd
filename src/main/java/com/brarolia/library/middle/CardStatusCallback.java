/*
 * Receives card status: total, unregistered count and two id arrays.
 */
package com.brarolia.library.middle;

public interface CardStatusCallback {
    void onResult(int code, String msg, int total, int noRegisteredCount, byte[] ids1, byte[] ids2);
}
