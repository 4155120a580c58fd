/*
 * Receives advertising start, failure messages and unlocked key ids.
 */
package com.brarolia.library.api;

public interface OnStartAdvertisingCallback {
    void onStartSuccess();

    void onStartFailure(String msg);

    void onUnlockSuccess(int[] keyId);
}
