/*
 * Told by BleService.connect of the connected BluetoothDevice, or of an error code.
 */
package com.brarolia.library.middle;

import android.bluetooth.BluetoothDevice;

public interface ConnectResultCallback {
    void onConnected(BluetoothDevice bluetoothDevice);

    void onError(int code, String msg);
}
