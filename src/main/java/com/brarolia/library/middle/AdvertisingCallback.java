/*
 * Receives advertising start, failure messages and the unlocked key ids.
 */
package com.brarolia.library.middle;

public interface AdvertisingCallback {
    void onStart();

    void onFailure(String msg);

    void onUnlock(int[] keyId);
}
