/*
 * Connects the app to the EdenApi Bluetooth lock library. onStartCommand calls initEdenApi, which
 * clears the cached lock list, initialises the library and attaches disconnect, Bluetooth-state
 * and found-device callbacks built around this service. The account id and token are read once in
 * onCreate into asInfo, and both syncUserKeys and unlockDevice do nothing until that and edenApi
 * are set. addLockDevices filters the found locks in lockDevices by age and saves them as JSON to
 * user settings, while uploadKeysAsync hands sync results to a background task. onDestroy unbinds
 * the library's BLE service.
 */
package com.dormevio.zhiyue.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoAsInfo;
import com.dormevio.zhiyue.android.model.meta.unlock.LockDevices;
import com.dormevio.zhiyue.android.utils.Logger;
import com.google.gson.Gson;
import com.brarolia.library.EdenApi;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.module.Device;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class LekaiUnlockService extends Service {
    private final String TAG = "LekaiUnlockService";

    /**
     * Callback for unlock results; the service keeps at most one, in unlockStateListener.
     */
    public interface UnlockStateListener {
        void onUnlockSuccess();

        void onUnlockFailure();
    }

    private LocalBinder localBinder = new LocalBinder();
    List<LockDevices> lockDevices = new ArrayList<>();
    List<String> macList = new ArrayList<>();
    /**
     * Maps a lock's Bluetooth address to the millisecond time of its last unlock; unlockDevice
     * reads it to skip repeats inside unlockIntervalMs.
     */
    HashMap<String, Long> lastUnlockTimes = new HashMap<>();
    /**
     * A 10 s window: an address recorded at t ms is refused again until t + 10000.
     */
    private final int unlockIntervalMs = 10 * 1000;
    boolean isStarted = false;
    /**
     * Account id and token used for key sync and unlock; it stays null if no user was logged in
     * when onCreate ran, since this class assigns it nowhere else.
     */
    private VoAsInfo asInfo;
    UnlockStateListener unlockStateListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so callers reach this service by starting it, not by
        // binding to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Logger.debug(TAG, "onCreate");
            ZhiyueApplication application = (ZhiyueApplication) getApplication();
            if (application.getZhiyueModel().getUser() != null) {
                asInfo = application.getZhiyueModel().getUser().getAsInfo();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onCreate error ", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            Logger.debug(TAG, "onStartCommand  isStarted : " + isStarted);
            if (!isStarted) {
                initEdenApi();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onStartCommand error ", e);
        }
        // START_STICKY asks Android to recreate the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    /**
     * Synchronized so two calls cannot run these steps interleaved. It returns early, leaving
     * settings untouched, when the application has no EdenApi instance.
     */
    public synchronized void initEdenApi() {
        try {
            Logger.debug(TAG, "initEdenApi");
            ZhiyueApplication application = (ZhiyueApplication) getApplication();
            edenApi = ZhiyueApplication.getEdenApi();
            if (edenApi == null) {
                Logger.debug(TAG, "initEdenApi is null");
                return;
            }
            // The saved lock list is cleared before init, so settings hold nothing until
            // addLockDevices writes fresh data.
            ZhiyueApplication.getInstance().getUserSettings().setLockDevices("");
            edenApi.init(new BleInitCallback(this));
            edenApi.setOnDisconnectCallback(new DisconnectCallback(this));
            edenApi.setOnBluetoothStateCallback(new BluetoothStateCallback(this));
            // The found-device listener is attached last, after init and the other callbacks.
            registerFoundDeviceListener();
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "initEdenApi error ", e);
        }
    }


    EdenApi edenApi;

    public void syncUserKeys(OnSyncUserKeysCallback callback) {
        try {
            Logger.debug(TAG, "syncUserKeys");
            // Skipped quietly when the library or the account info is missing, and the callback is
            // then not invoked by this call.
            if (edenApi != null && asInfo != null) {
                edenApi.syncUserKeys(asInfo.getAccId(), asInfo.getToken(), callback);
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "syncUserKeys error ", e);
        }
    }

    public void registerFoundDeviceListener() {
        try {
            if (edenApi != null && edenApi != null) {
                edenApi.setOnFoundDeviceListener(new FoundDeviceCallback(this));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "foundDevice error ", e);
        }
    }

    /**
     * Keeps only locks stamped under one hour ago. With now = 5,000,000 ms, a lock stamped
     * 2,000,000 (50 min ago) is kept and one stamped 1,000,000 (about 67 min ago) is dropped. The
     * filtered list, even if empty, is then stored as JSON. Sharing the lock with initEdenApi
     * keeps this write from interleaving with the clear there.
     */
    final synchronized void addLockDevices() {
        try {
            Logger.debug(TAG, "addLockDevices");
            List<LockDevices> list = new ArrayList<>();
            for (LockDevices lockDevices : lockDevices) {
                Logger.debug(TAG, "addLockDevices Device: "
                        + " Mac : " + lockDevices.getMac()
                        + "    Cipher_id : " + lockDevices.getCipher_id()
                        + "  Protocol_version : " + lockDevices.getProtocol_version()
                        + "  Model : " + lockDevices.getModel()
                        + "  time : " + lockDevices.getTime()
                        + "  currentTimeMillis : " + System.currentTimeMillis());
                if (System.currentTimeMillis() - lockDevices.getTime() < 3600 * 1000) {
                    list.add(lockDevices);

                }
            }
            Gson gson = new Gson();
            String json = (!(gson instanceof Gson) ? gson.toJson(list) : NBSGsonInstrumentation.toJson(gson, list));
            Logger.debug(TAG, "addLockDevices json : " + json);
            // Replaces the whole stored value, so a lock dropped by the age filter disappears from
            // settings. On an exception the previous value stays.
            ZhiyueApplication.getInstance().getUserSettings().setLockDevices(json);
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "addLockDevices error ", e);
        }

    }

    public class LocalBinder extends Binder {
        LocalBinder() {}
    }

    /**
     * Throttles per Bluetooth address: it returns without calling the library if lastUnlockTimes
     * holds a time under 10 s old for that address. Otherwise it sends the account credentials
     * with a 5000 timeout and an UnlockCallback tied to this device.
     */
    public void unlockDevice(Device device) {
        try {
            if (edenApi != null && asInfo != null) {
                String address = device.getBluetoothDevice().getAddress();
                if (lastUnlockTimes.containsKey(address)
                        && (System.currentTimeMillis() - lastUnlockTimes.get(address) < unlockIntervalMs)) {
                    return;
                }
                Logger.debug(TAG, "unlockDevice AccId： " + asInfo.getAccId() + "    device:" + address);
                edenApi.unlock(device, asInfo.getAccId(), asInfo.getToken(), 5000,
                        new UnlockCallback(this, device));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "unlockDevice error ", e);
        }
    }

    /**
     * The callback is chained onto the task before execute, so the sync result reaches
     * KeySyncResultCallback.
     */
    final void uploadKeysAsync(String syncRecode, String syncInfo) {
        new KeySyncTask(this, syncRecode, syncInfo)
                .setCallback(
                        new KeySyncResultCallback(this))
                .execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Only unbinds if initEdenApi obtained a library instance.
            if (edenApi != null) {
                edenApi.unbindBleService();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onDestroy error ", e);
        }
    }
}
