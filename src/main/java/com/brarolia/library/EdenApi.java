package com.brarolia.library;

import android.content.Context;

import com.brarolia.library.api.OnBluetoothStateListener;
import com.brarolia.library.api.OnConnectCallback;
import com.brarolia.library.api.OnDisconnectCallback;
import com.brarolia.library.api.OnFoundDeviceListener;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.api.OnUserUnlockCallback;
import com.brarolia.library.keydb.ErrorCodeMessages;
import com.brarolia.library.middle.MiddleLayer;
import com.brarolia.library.middle.ReadyListener;
import com.brarolia.library.module.Device;

/**
 * The lock library's entry for the app: binds the Bluetooth service, syncs the user's keys and
 * unlocks a found lock in one call.
 */
public class EdenApi {
    private static EdenApi instance;
    private final MiddleLayer middleLayer;

    private EdenApi(Context context) {
        middleLayer = MiddleLayer.getInstance(context);
    }

    public static EdenApi getInstance(Context context) {
        if (instance == null) {
            instance = new EdenApi(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Binds the Bluetooth service; the listener hears when it is ready.
     */
    public void init(ReadyListener readyListener) {
        middleLayer.setReadyListener(readyListener);
    }

    public void setOnFoundDeviceListener(OnFoundDeviceListener listener) {
        middleLayer.startScan(listener);
    }

    public void setOnDisconnectCallback(OnDisconnectCallback callback) {
        middleLayer.setDisconnectCallback(callback);
    }

    public void setOnBluetoothStateCallback(OnBluetoothStateListener listener) {
        middleLayer.setBluetoothStateCallback(listener);
    }

    /**
     * Replaces the local keys with the user's keys from the key server.
     */
    public void syncUserKeys(String accId, String token, OnSyncUserKeysCallback callback) {
        middleLayer.syncUserKeys(accId, token, "", callback);
    }

    /**
     * Connects to a lock in range that a local key opens, unlocks it and disconnects. A lock out
     * of range or without a key gives -12, a failed connection -87; the lock's own result passes
     * through with the battery level.
     */
    public void unlock(final Device device, final String accId, final String token, long timeout, final OnUserUnlockCallback callback) {
        if (!middleLayer.isInRange(device)) {
            callback.OnUserUnlockCallback(-12, ErrorCodeMessages.getErrorMessage(-12), -1);
            return;
        }
        middleLayer.connect(device, timeout, new OnConnectCallback() {
            @Override
            public void connectSuccess(Device connected) {
                middleLayer.unlock(accId, token, device.getCipherId(), device, new OnUserUnlockCallback() {
                    @Override
                    public void OnUserUnlockCallback(int code, String msg, int num) {
                        middleLayer.disconnect(device);
                        callback.OnUserUnlockCallback(code, msg, num);
                    }
                });
            }

            @Override
            public void connectError(int code, String msg) {
                callback.OnUserUnlockCallback(code, msg, -1);
            }
        });
    }

    public void unbindBleService() {
        middleLayer.unbind();
    }
}
