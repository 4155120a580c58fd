/*
 * Receives Bluetooth state changes as a code and a message.
 */
package com.brarolia.library.middle;

public interface BluetoothStateCallback {
    void onState(int code, String msg);
}
