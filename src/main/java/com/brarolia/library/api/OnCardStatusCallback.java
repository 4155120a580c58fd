/*
 * Receives card status: totals, unregistered count and two id arrays.
 */
package com.brarolia.library.api;

public interface OnCardStatusCallback {
    void onCardStatusCallback(int code, String msg, int total, int noRegisteredCount, byte[] ids1, byte[] ids2);
}
