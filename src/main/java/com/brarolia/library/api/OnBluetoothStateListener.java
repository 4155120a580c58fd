/*
 * Receives Bluetooth state changes as a code and a message.
 */
package com.brarolia.library.api;

public interface OnBluetoothStateListener {
    void onBluetoothState(int code, String msg);
}
