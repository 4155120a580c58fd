/*
 * Connects app code to three back ends: a bound BleService that talks to locks, a SQLite store of
 * per-lock keys looked up by MAC address, and an HTTP client for key sync, operation records,
 * card-reader keys, card ids and device binding. Most lock methods find the stored key for a
 * device, send one BLE command with it, and report code 0 with the message for 0 on success, or
 * pass the lock's own code and text through. The unlock, park-lock, card-reader and card-issuing
 * flows chain several BLE and HTTP steps, each started from the previous step's callback. Shared
 * state is the bound service, set only after setReadyListener triggers binding, plus the
 * card-reader key, the card-mode key and a queue of card ids that later card calls read.
 */
package com.brarolia.library.middle;

import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.brarolia.library.api.OnAddAdminCallback;
import com.brarolia.library.api.OnAddCardCallback;
import com.brarolia.library.api.OnAddCardNotifyCallback;
import com.brarolia.library.api.OnAddFingerprintNotifyCallback;
import com.brarolia.library.api.OnAddLockPasswordCallback;
import com.brarolia.library.api.OnBluetoothStateListener;
import com.brarolia.library.api.OnCalibrateTimeCallback;
import com.brarolia.library.api.OnCardStatusCallback;
import com.brarolia.library.api.OnChangeAddCardModeCallback;
import com.brarolia.library.api.OnChangeAddFingerprintManagementCallback;
import com.brarolia.library.api.OnChangeAntiLockAlarmCallback;
import com.brarolia.library.api.OnChangeElectronicLockCallback;
import com.brarolia.library.api.OnChangeNormalOpenCallback;
import com.brarolia.library.api.OnChangeOpenToneCallback;
import com.brarolia.library.api.OnChangePasswordCallback;
import com.brarolia.library.api.OnClearCardCallback;
import com.brarolia.library.api.OnConnectCallback;
import com.brarolia.library.api.OnDeleteKeyCallback;
import com.brarolia.library.api.OnDeviceScanFailedCallback;
import com.brarolia.library.api.OnDisconnectCallback;
import com.brarolia.library.api.OnEntryCardReaderModeCallback;
import com.brarolia.library.api.OnFoundDeviceListener;
import com.brarolia.library.api.OnGetCardReaderModeKeyCallback;
import com.brarolia.library.api.OnGetCardReaderPublicKeyCallback;
import com.brarolia.library.api.OnGetKeyCountCallback;
import com.brarolia.library.api.OnGetKeyInfoCallback;
import com.brarolia.library.api.OnGetLockInfoCallback;
import com.brarolia.library.api.OnGetLockLogCallback;
import com.brarolia.library.api.OnGetLockLogOverviewCallback;
import com.brarolia.library.api.OnInitCardCallback;
import com.brarolia.library.api.OnMessageConfirmCallback;
import com.brarolia.library.api.OnRestoreFactorySettingCallback;
import com.brarolia.library.api.OnStartAdvertisingCallback;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.api.OnUpdateTimeCallback;
import com.brarolia.library.api.OnUserOptParkLockCallback;
import com.brarolia.library.api.OnUserUnlockCallback;
import com.brarolia.library.http.HttpClient;
import com.brarolia.library.http.HttpClientImpl;
import com.brarolia.library.http.callback.HttpCallback;
import com.brarolia.library.http.convert.ByteUtil;
import com.brarolia.library.http.model.BindDeviceModel;
import com.brarolia.library.http.model.CardIdModel;
import com.brarolia.library.http.model.CardReaderModeModel;
import com.brarolia.library.http.model.OperationKeyModel;
import com.brarolia.library.http.model.Resp;
import com.brarolia.library.http.model.Unique;
import com.brarolia.library.keydb.DeviceTypeCodes;
import com.brarolia.library.keydb.ErrorCodeMessages;
import com.brarolia.library.keydb.KeyStore;
import com.brarolia.library.keydb.SqliteKeyStore;
import com.brarolia.library.module.Device;
import com.brarolia.library.module.KeyInfo;
import com.brarolia.library.module.LocalKey;
import com.brarolia.library.module.LockLog;
import com.brarolia.library.protocol.LockCommands;
import com.brarolia.library.service.BleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton obtained through getInstance. Nearly every public method checks
 * bleService first and, when the service is not bound, returns without calling the caller's
 * callback. Results from the service arrive on its callbacks, so a method returning says nothing
 * about whether the command ran.
 */
public class MiddleLayer {

    /**
     * Built once in the constructor. Used to sync user keys, record unlock and park-lock
     * operations, fetch card-reader keys, fetch card ids and bind devices after addAdmin.
     */
    HttpClient httpClient;
    /**
     * Holds LocalKey rows found by lock MAC. The hex AES key and RSSI threshold that most lock
     * commands and isInRange need come from here. syncUserKeys replaces its contents.
     */
    KeyStore keyStore;
    private Context context;
    /**
     * Null until onServiceConnected runs, and reset to null by onServiceDisconnected and unbind.
     * Most methods read it without holding a lock.
     */
    BleService bleService;
    /**
     * Hex key string stored by getCardReaderPublicKey after a 200 response. enterCardReaderMode,
     * initCard, initCardWithId and addNextCard decode it for each command, so
     * getCardReaderPublicKey has to succeed before any of them.
     */
    String cardReaderKey;
    /**
     * Starts as an empty array. enterCardReaderMode replaces it with the bytes the lock returns on
     * entering card-reader mode, and clearCards and getCardStatus send whatever it holds at the
     * time.
     */
    byte [] cardModeKey = new byte[]{};
    /**
     * Called from onServiceConnected each time the service connects, not when the listener is set.
     */
    ReadyListener readyListener;
    /**
     * First-in, first-out queue of card unique ids from the server. addCards appends to it,
     * addNextCard sends and removes the head, and any failed card clears it.
     */
    ArrayList<String> cardIds = new ArrayList<>();
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MiddleLayer instance;
    private int retryCount = 1;

    /**
     * Private, so getInstance is the only way to get an instance. The context given here is kept
     * for binding and unbinding the service and is also handed to the SQLite store.
     */
    private MiddleLayer(Context context) {
        this.context = context;
        httpClient = new HttpClientImpl();
        keyStore = new SqliteKeyStore(context);
    }


    /**
     * Only the first caller's context is used. Later calls return the existing instance and ignore
     * the context they pass. The null check is not synchronized.
     */
    public static MiddleLayer getInstance(Context context) {
        if (instance == null) {
            instance = new MiddleLayer(context);
        }
        return instance;
    }

    /**
     * Binding starts only when no service is held yet. If the service is already bound, the new
     * listener is stored but gets no onReady call until the service reconnects.
     */
    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;

        if (bleService == null) {
            bindBleService();
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The result arrives later, through
     * serviceConnection, on the main thread.
     */
    private void bindBleService() {
        Intent intent = new Intent(context, BleService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Holds the binding that setReadyListener starts and unbind releases. Clearing bleService on
     * disconnect makes the guarded public methods do nothing until the next connect.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only while BleService is bound in the same process and returns its
            // LocalBinder.
            BleService.LocalBinder binder = (BleService.LocalBinder) service;
            bleService = binder.getService();
            if (readyListener != null) {
                // The listener runs before stopScan, so a scan the listener starts is stopped on
                // the next line if the service already reports ready.
                readyListener.onReady();
            }
            stopScan();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the connection is lost unexpectedly, not after
            // unbindService, which is why unbind clears the field itself.
            bleService = null;
        }
    };

    /**
     * True only when the service is bound, reports itself ready and Bluetooth is enabled. With no
     * service it is false and does not start a bind.
     */
    public boolean isReady() {

        if (bleService != null && bleService.isServiceReady()) {
            return bleService.isBluetoothEnabled();
        }

        return false;
    }


    /**
     * Does nothing while the service is unbound or not ready.
     */
    public void stopScan() {
        if (bleService != null && bleService.isServiceReady()) {
            bleService.stopScan();
        }
    }

    /**
     * Sets the found-device callback through a static setter on BleService, so it needs no bound
     * instance and can be called before setReadyListener. A null listener is allowed: found
     * devices are then ignored.
     */
    public void startScan(final OnFoundDeviceListener onFoundDeviceListener) {
        BleService.setFoundDeviceCallback(new FoundDeviceCallback() {
            @Override
            public void onFound(final Device device) {
                if (onFoundDeviceListener != null) {
                    onFoundDeviceListener.foundDevice(device);
                }
            }
        });
    }

    /**
     * Unlike startScan, the callback is registered only while a service is bound. A call made
     * before binding has no effect, so the caller has to register again after onReady.
     */
    public void setScanFailedCallback(final OnDeviceScanFailedCallback callback) {
        if (bleService != null) {
            BleService.setScanFailedCallback(new ScanFailedCallback() {
                @Override
                public void onScanFailed(int errorCode) {

                    if (callback != null) {
                        callback.deviceScanFailed(errorCode);
                    }
                }
            });
        }
    }

    /**
     * Forwards to the service's cancelOperation. Does nothing when unbound.
     */
    public void cancelOperation() {

        if (bleService != null) {
            bleService.cancelOperation();
        }
    }

    /**
     * On success the caller gets back the Device it passed in, not the BluetoothDevice the service
     * reports. The timeout is passed on unchanged. If the service is unbound, the callback is
     * never called.
     */
    public void connect(final Device device, long timeout, final OnConnectCallback callback) {

        if (bleService != null) {

            bleService.connect(device, timeout, new ConnectResultCallback() {
                @Override
                public void onConnected(BluetoothDevice bluetoothDevice) {

                    if (callback != null) {
                        callback.connectSuccess(device);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    if (callback != null) {
                        callback.connectError(i, s);
                    }
                }
            });
        }
    }

    /**
     * Registered statically, so it works without a bound service. The callback is called without a
     * null check and must not be null.
     */
    public void setDisconnectCallback(final OnDisconnectCallback callback) {
        BleService.setDisconnectCallback(new DisconnectCallback() {
            @Override
            public void onDisconnect(Device device, int status, int newState) {
                callback.disconnect(device, status, newState);
            }
        });
    }

    /**
     * Unbinds only when a service is held, so a second call, or a call made before
     * onServiceConnected, does nothing.
     */
    public void unbind() {
        if (bleService != null) {
            context.unbindService(serviceConnection);
            // Cleared here because onServiceDisconnected does not run after a deliberate
            // unbindService.
            bleService = null;
        }
    }

    public void disconnect(Device device) {
        if (bleService != null) {
            bleService.disconnect(device);
        }
    }

    /**
     * Compares the scanned signal strength with the threshold stored for the lock's MAC. For
     * example, with a stored -70, a reading of -65 is in range and -80 is not. Returns false for a
     * null device or a lock with no stored key.
     */
    public boolean isInRange(Device device) {
        if (device == null) {
            return false;
        }

        LocalKey localKey = keyStore.findByMac(device.getLockMac());
        return localKey != null && device.getRssi()>=localKey.getRssi();
    }

    /**
     * Unlocks with the stored key and reports success together with a count. If the lock asks for
     * a time sync, the order is time sync, unlock, confirm. Otherwise it is unlock, confirm, then
     * a time sync whose result is ignored. The count comes from the confirm step unless that step
     * returns -1, in which case the unlock step's count is used. Nothing happens when the service
     * is unbound.
     */
    public void unlock(final String managerId, final String token, final String lockId, final Device device, final OnUserUnlockCallback callback) {

        if (bleService != null) {

            // The key is looked up by the lock MAC the Device reports, and its hex AES key is
            // decoded once and reused by every step below.
            final LocalKey localKey = keyStore.findByMac(device.getLockMac());
            final byte[] aesKey = ByteUtil.hexToBytes(localKey.getAeskey());

            // Only the value 1 selects the sync-first path. Any other value takes the else branch,
            // which syncs time after unlocking.
            if(device.isNeedSettingTime()==1){              //  需要校准时间
                bleService.syncTime(aesKey, new CalibrateTimeCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        // A failed time sync stops the sequence and is reported with count -1, so
                        // the unlock command is never sent.
                        if (i == 0) {
                            bleService.unlock(aesKey, new DeleteKeyCallback() {
                                @Override
                                public void onResult(int i, String s, int num) {
                                    if (i == 0) {
                                        bleService.confirmUnlock(aesKey, new ParkLockResultCallback() {
                                            @Override
                                            public void onResult(int i, String s, int num2) {
                                                if (callback != null) {
                                                    // The confirm step's code is not checked: once the
                                                    // unlock succeeds, the caller gets 0. Example:
                                                    // unlock count 5 with confirm count -1 gives 5; a
                                                    // confirm count of 2 gives 2.
                                                    callback.OnUserUnlockCallback(0, ErrorCodeMessages.getErrorMessage(0), num2== -1?num:num2);
                                                }
                                            }
                                        });

                                        // The record is sent while the confirm step is still
                                        // pending and only when manager id, lock id and token are
                                        // all non-empty. The timestamp is in whole seconds, for
                                        // example 1700000000123 ms becomes 1700000000.
                                        if (!TextUtils.isEmpty(managerId) && !TextUtils.isEmpty(lockId) && !TextUtils.isEmpty(token)) {
                                            httpClient.recordOperation(managerId, token, lockId, localKey.getId(), System.currentTimeMillis()/1000);
                                        }
                                    } else if (callback != null) {
                                        // An unlock failure reports the lock's own code and text
                                        // with count -1, and no operation is recorded.
                                        callback.OnUserUnlockCallback(i, s, -1);
                                    }
                                }
                            });
                        } else if (callback != null) {
                            callback.OnUserUnlockCallback(i, s, -1);
                        }
                    }
                });
            }else {
                bleService.unlock(aesKey, new DeleteKeyCallback() {
                    @Override
                    public void onResult(int i, String s, int num) {
                        if (i == 0) {
                            bleService.confirmUnlock(aesKey, new ParkLockResultCallback() {
                                @Override
                                public void onResult(int i, String s, int num1) {
                                    // This time sync starts inside the confirm callback. The
                                    // caller is notified immediately below, without waiting for
                                    // it.
                                    bleService.syncTime(aesKey, new CalibrateTimeCallback() {
                                        @Override
                                        public void onResult(int i, String s) {
                                            // the result is not used
                                        }
                                    });

                                    if (callback != null) {
                                        // Same count rule as the sync-first path: the confirm
                                        // count wins unless it is -1.
                                        callback.OnUserUnlockCallback(0, ErrorCodeMessages.getErrorMessage(0), num1== -1?num:num1);
                                    }
                                }
                            });

                            if (!TextUtils.isEmpty(managerId) && !TextUtils.isEmpty(lockId) && !TextUtils.isEmpty(token)) {
                                // Runs as soon as the unlock succeeds, without waiting for
                                // confirmation, and only when all three ids are non-empty.
                                httpClient.recordOperation(managerId, token, lockId, localKey.getId(), System.currentTimeMillis()/1000);
                            }
                        } else if (callback != null) {
                            // On this path an unlock failure is reported with count -1 and the
                            // lock's code and text.
                            callback.OnUserUnlockCallback(i, s, -1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same sequence as unlock, using the park-lock command: with a time sync first when the device
     * asks for one, otherwise with a time sync after confirmation whose result is ignored. The key
     * is found by the BluetoothDevice address, not the lock MAC, and is hex-decoded again for each
     * command. A null device or an unbound service does nothing.
     */
    public void operateParkLock(final String managerId, final String token, final String lockId, final Device device, final OnUserOptParkLockCallback callback){
        if (bleService != null&&device!=null){

            // The address comes from the underlying BluetoothDevice, so a Device without one
            // cannot be used here.
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);

            if(device.isNeedSettingTime()==1){        //  需要校准时间
                bleService.syncTime(ByteUtil.hexToBytes(localKey.getAeskey()), new CalibrateTimeCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        if (i == 0) {
                            bleService.operateParkLock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockCallback() {
                                @Override
                                public void onResult(int code, String msg, int go_on) {
                                    if (code == 0) {
                                        bleService.confirmUnlock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockResultCallback() {
                                            @Override
                                            public void onResult(int code, String msg, int go_on1) {
                                                if(callback != null ){
                                                    // The value passed back is the confirm step's value
                                                    // unless that is -1, then the park-lock step's. The
                                                    // confirm step's code is not checked.
                                                    callback.userOptParkLockCallback(0, ErrorCodeMessages.getErrorMessage(0), go_on1==-1?go_on:go_on1);
                                                }
                                            }
                                        });

                                        if (!TextUtils.isEmpty(managerId) && !TextUtils.isEmpty(lockId) && !TextUtils.isEmpty(token)) {
                                            // Recorded right after the park-lock command succeeds,
                                            // in parallel with the confirm step, when all three
                                            // ids are non-empty.
                                            httpClient.recordOperation(managerId, token, lockId, localKey.getId(), System.currentTimeMillis()/1000);
                                        }
                                    } else if (callback != null) {
                                        // On the sync-first path, a park-lock failure reports -1
                                        // as the third value.
                                        callback.userOptParkLockCallback(code, msg, -1);
                                    }
                                }
                            });
                        }
                        else if(callback!=null){
                            // A failed time sync reports its code and text with -1 and sends no
                            // park-lock command.
                            callback.userOptParkLockCallback(i,s,-1);
                        }
                    }
                });
            }
            else{
                bleService.operateParkLock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockCallback() {
                    @Override
                    public void onResult(int code, String msg, int go_on) {
                        if (code == 0) {
                            bleService.confirmUnlock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockResultCallback() {
                                @Override
                                public void onResult(int code, String msg, int go_on1) {
                                    // Started from inside the confirm callback. Its outcome does
                                    // not affect what the caller receives.
                                    bleService.syncTime(ByteUtil.hexToBytes(localKey.getAeskey()), new CalibrateTimeCallback() {
                                        @Override
                                        public void onResult(int i, String s) {
                                            // the result is not used
                                        }
                                    });
                                    if(callback !=null ){
                                        callback.userOptParkLockCallback(0, ErrorCodeMessages.getErrorMessage(0), go_on1==-1?go_on:go_on1);
                                    }
                                }
                            });
                            if (!TextUtils.isEmpty(managerId) && !TextUtils.isEmpty(lockId) && !TextUtils.isEmpty(token)) {
                                // Sent after the park-lock command succeeds and before the confirm
                                // step finishes, when all three ids are non-empty.
                                httpClient.recordOperation(managerId, token, lockId, localKey.getId(), System.currentTimeMillis()/1000);
                            }
                        } else if (callback != null) {
                            // On this path a failure passes the lock's third value through, not -1
                            // as on the sync-first path.
                            callback.userOptParkLockCallback(code, msg, go_on);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs the same steps, key lookup and reporting as operateParkLock. The first argument is sent
     * as the record's first field, in the same position where operateParkLock sends the manager
     * id.
     */
    public void operateParkLockAlt(final String userId, final String token, final String lockId, final Device device, final OnUserOptParkLockCallback callback){
        if (bleService != null&&device!=null){
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(device.isNeedSettingTime()==1){        //  需要校准时间
                bleService.syncTime(ByteUtil.hexToBytes(localKey.getAeskey()), new CalibrateTimeCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        if (i == 0) {
                            bleService.operateParkLock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockCallback() {
                                @Override
                                public void onResult(int code, String msg, int go_on) {
                                    if (code == 0) {
                                        bleService.confirmUnlock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockResultCallback() {
                                            @Override
                                            public void onResult(int code, String msg, int go_on1) {
                                                if(callback != null ){
                                                    callback.userOptParkLockCallback(0, ErrorCodeMessages.getErrorMessage(0), go_on1==-1?go_on:go_on1);
                                                }
                                            }
                                        });
                                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(lockId) && !TextUtils.isEmpty(token)) {
                                            // Recorded with the user id, token and lock id, in
                                            // seconds, only when all three are non-empty.
                                            httpClient.recordOperation(userId, token, lockId, localKey.getId(), System.currentTimeMillis()/1000);
                                        }
                                    } else if (callback != null) {
                                        callback.userOptParkLockCallback(code, msg, -1);
                                    }
                                }
                            });
                        }
                        else if(callback!=null){
                            callback.userOptParkLockCallback(i,s,-1);
                        }
                    }
                });
            }
            else{
                bleService.operateParkLock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockCallback() {
                    @Override
                    public void onResult(int code, String msg, int go_on) {
                        if (code == 0) {
                            bleService.confirmUnlock(ByteUtil.hexToBytes(localKey.getAeskey()), new ParkLockResultCallback() {
                                @Override
                                public void onResult(int code, String msg, int go_on1) {
                                    bleService.syncTime(ByteUtil.hexToBytes(localKey.getAeskey()), new CalibrateTimeCallback() {
                                        @Override
                                        public void onResult(int i, String s) {
                                            // the result is not used
                                        }
                                    });
                                    if(callback !=null ){
                                        callback.userOptParkLockCallback(0, ErrorCodeMessages.getErrorMessage(0), go_on1==-1?go_on:go_on1);
                                    }
                                }
                            });
                            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(lockId) && !TextUtils.isEmpty(token)) {
                                httpClient.recordOperation(userId, token, lockId, localKey.getId(), System.currentTimeMillis()/1000);
                            }
                        } else if (callback != null) {
                            // As in operateParkLock, a failure on the no-sync path passes the
                            // lock's third value through.
                            callback.userOptParkLockCallback(code, msg, go_on);
                        }
                    }
                });
            }
        }
    }

    /**
     * Takes no key, unlike the time syncs inside unlock. The callback is called without a null
     * check, and the call does nothing while unbound.
     */
    public void calibrateTime(final OnCalibrateTimeCallback callback) {
        if (bleService != null) {
            bleService.calibrateTime(new CalibrateTimeCallback() {
                @Override
                public void onResult(int i, String s) {
                    callback.calibrateTime(i, s);
                }
            });
        }
    }


    /**
     * Set statically, so it works without a bound service. The listener receives every state
     * report and must not be null.
     */
    public void setBluetoothStateCallback(final OnBluetoothStateListener onBluetoothStateListener) {
        BleService.setBluetoothStateCallback(new BluetoothStateCallback() {
            @Override
            public void onState(int errorCode, String message) {
                onBluetoothStateListener.onBluetoothState(errorCode, message);
            }
        });
    }


    /**
     * Returns what the key store gives back, with no filtering or copying here.
     */
    public ArrayList<LocalKey> getLocalKeys() {
        return keyStore.getAll();
    }


    /**
     * Reports only whether the bound service says it is ready. Unlike isReady, it does not check
     * that Bluetooth is enabled.
     */
    public boolean isConnected() {

        if (bleService != null) {
            return bleService.isServiceReady();
        }

        return false;
    }


    /**
     * Saves the given keys without clearing the store first, so existing rows stay unless saveAll
     * itself replaces them.
     */
    public void  saveKeys(ArrayList<LocalKey> keys) {
        keyStore.saveAll(keys);
    }


    public void clearKeys() {
        keyStore.deleteAll();
    }


    /**
     * Pulls the user's keys from the server and, when the reply holds a list, replaces the whole
     * local store with it. A 403 reply clears the store even when no list comes back. A null reply
     * does nothing and does not call the callback. A reply with no list and any other code leaves
     * the store unchanged but still reports its code and message.
     */
    public void syncUserKeys(String userId, String userName, String userPhone, final OnSyncUserKeysCallback callback) {

        httpClient.syncUserKeys(userId, userName, userPhone, new HttpCallback<Resp<List<LocalKey>>>() {
            @Override
            public void onSuccess(Resp<List<LocalKey>> data) {
                if (data != null) {
                    if (data.getCode() == 403) {
                        keyStore.deleteAll();
                    }

                    if(data.getData()!=null) {
                        for (LocalKey localKey : data.getData()) {
                            // Each key gets its device type from its model string before it is
                            // saved, so rows in the store carry the type that DeviceTypeCodes
                            // maps.
                            localKey.setDeviceType(DeviceTypeCodes.getDeviceCode(localKey.getModel()));
                        }

                        // Delete then save makes the server list authoritative. An empty list
                        // leaves the store empty.
                        keyStore.deleteAll();
                        keyStore.saveAll(data.getData());
                    }
                    if (callback != null) {
                        callback.syncResponse(data.getCode(), data.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.syncFailed(e);
                }
            }
        });
    }

    /**
     * Checks run in this order: service bound and manager id present (else -1), a lock connected
     * (else -3), the given device has a cipher id (else -2), and that cipher id matches the
     * connected lock's (else -4). Only then is the server asked for the card-reader key, which is
     * stored in cardReaderKey for later card commands. The callback is called without a null check
     * on these early exits.
     */
    public void getCardReaderPublicKey(String managerId, Device device, final OnGetCardReaderPublicKeyCallback callback ){
        if  (bleService != null && !TextUtils.isEmpty(managerId)) {
            if(bleService.getConnectedDevice() == null){
                callback.onGetCardReaderPublicKeyCallback(-3, ErrorCodeMessages.getErrorMessage(-3));
                return ;
            }
            if (device == null || TextUtils.isEmpty(device.getCipherId())){
                callback.onGetCardReaderPublicKeyCallback(-2, ErrorCodeMessages.getErrorMessage(-2));
                return ;
            }
            else if (!device.getCipherId().equals(bleService.getConnectedDevice().getCipherId())){
                callback.onGetCardReaderPublicKeyCallback(-4, ErrorCodeMessages.getErrorMessage(-4));
                return ;
            }
            httpClient.fetchCardReaderPublicKey(managerId, device.getCipherId(), new HttpCallback<Resp<OperationKeyModel>>() {
                @Override
                public void onSuccess(Resp<OperationKeyModel> data) {
                    if (data.getCode() == 200) {
                        // If the returned hex does not decode, nothing is stored and the callback
                        // is never called.
                        if (ByteUtil.hexToBytes(data.getData().getAeskey()) == null) {
                            return;
                        }
                        cardReaderKey = data.getData().getAeskey();
                        if (callback != null) {
                            callback.onGetCardReaderPublicKeyCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        // Any non-200 server code is passed through with the server's message, and
                        // cardReaderKey keeps its old value.
                        callback.onGetCardReaderPublicKeyCallback(data.getCode(), data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        // Network failures are reported as -88 with its message from
                        // ErrorCodeMessages.
                        callback.onGetCardReaderPublicKeyCallback(-88, ErrorCodeMessages.getErrorMessage(-88));
                    }
                }
            });
        }
        else{
            callback.onGetCardReaderPublicKeyCallback(-1, ErrorCodeMessages.getErrorMessage(-1));
        }


    }


    /**
     * Applies the same checks and codes as getCardReaderPublicKey, then runs four steps in order:
     * time sync, time verification, entering card-reader mode, and getCardReaderModeKey. Each step
     * starts only when the previous one returns 0. A failure at any step reports that step's code
     * and text. Every BLE step here uses cardReaderKey, so getCardReaderPublicKey must already
     * have succeeded.
     */
    public void enterCardReaderMode(final String userId, final Device device, final OnEntryCardReaderModeCallback callback ){
        if  (bleService != null && !TextUtils.isEmpty(userId)) {
            if(bleService.getConnectedDevice() == null){
                callback.onEntryCardReaderModeCallback(-3, ErrorCodeMessages.getErrorMessage(-3));
                return ;
            }
            if (device == null || TextUtils.isEmpty(device.getCipherId())){
                callback.onEntryCardReaderModeCallback(-2, ErrorCodeMessages.getErrorMessage(-2));
                return ;
            }
            else if (!device.getCipherId().equals(bleService.getConnectedDevice().getCipherId())){
                callback.onEntryCardReaderModeCallback(-4, ErrorCodeMessages.getErrorMessage(-4));
                return ;
            }



                // cardReaderKey is decoded again for each of the three commands that use it.
                bleService.syncTime(ByteUtil.hexToBytes(cardReaderKey), new CalibrateTimeCallback() {
                    @Override
                    public void onResult(int i, String s) {
                        if (i == 0) {
                            Log.i("okhttp:校验时间:","status为" + 0);
                            bleService.verifyTime(ByteUtil.hexToBytes(cardReaderKey), new UpdateTimeCallback() {
                                @Override
                                public void onResult(int code, String msg) {
                                    if (code == 0) {
                                        Log.i("okhttp:更改10s:", "status为0");
                                        bleService.enterCardReaderMode(ByteUtil.hexToBytes(cardReaderKey), new EntryCardCallback() {
                                            @Override
                                            public void onResult(int i, String s, byte[] bytes) {
                                                // A non-zero result at this step is logged and passed
                                                // to the caller's callback.
                                                if (i == 0) {
                                                    Log.i("okhttp:请求进入发卡模式key:", "status为" + 0);
                                                    // Stored before the server call, so clearCards and
                                                    // getCardStatus use these bytes even if
                                                    // getCardReaderModeKey then fails.
                                                    cardModeKey=bytes;
                                                    // The bytes the lock returned are passed on to be
                                                    // exchanged with the server for the mode key.
                                                    getCardReaderModeKey(userId, device.getCipherId(), bytes, new OnGetCardReaderModeKeyCallback() {
                                                        @Override
                                                        public void onGetCardReaderModeKeyCallback(int i, String s) {
                                                            // Both success and failure reported by
                                                            // getCardReaderModeKey are forwarded to this callback.
                                                            if (callback != null) {
                                                                callback.onEntryCardReaderModeCallback(i, s);
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    Log.i("okhttp:请求进入发卡模式:", "status为" + i);
                                                    callback.onEntryCardReaderModeCallback(i, s);
                                                }
                                            }
                                        });
                                    } else {
                                        Log.i("okhttp:更改10s:", "status为" + code);
                                        callback.onEntryCardReaderModeCallback(code, msg);
                                    }
                                }
                            });

                        } else {
                            Log.i("okhttp:校验时间:","status为" + i);
                            callback.onEntryCardReaderModeCallback(i, s);
                        }
                    }
                });


        }
        else{
            callback.onEntryCardReaderModeCallback(-1, ErrorCodeMessages.getErrorMessage(-1));
        }
    }

    /**
     * Sends the lock's challenge bytes to the server as hex. On a 200 reply it decodes the
     * returned key, updates the card-reader time using the original bytes, and then verifies
     * card-reader mode with the server's key. A success or failure at any step reaches the
     * callback, except when the returned key does not decode; then the method returns without
     * calling it. Uses bleService without checking it.
     */
    public void getCardReaderModeKey(String userId, String cipherId, final byte[] original, final OnGetCardReaderModeKeyCallback callback ){

        httpClient.fetchCardReaderModeKey(userId, cipherId, ByteUtil.toHexString(original), new HttpCallback<Resp<CardReaderModeModel>>() {
            @Override
            public void onSuccess(Resp<CardReaderModeModel> data) {
                if(data.getCode() == 200) {
                    final String resKey=data.getData().getResKey();
                    // When the reply's key does not decode, no command is sent and the callback is
                    // not called.
                    if(ByteUtil.hexToBytes(resKey)==null) {return;}

                    // This step is signed with the lock's own challenge bytes, not the server's
                    // key, which is used only in the next step.
                    bleService.updateCardReaderTime(original, new UpdateTimeCallback() {
                        @Override
                        public void onResult(int code, String msg) {
                            if (code == 0) {
                                Log.i("okhttp:更改240s:", "status为0");
                                bleService.verifyCardReaderMode(ByteUtil.hexToBytes(resKey), new RespondEntryCallback() {
                                    @Override
                                    public void onResult(int code, String msg) {
                                        if(code==0) {
                                            Log.i("okhttp验证发卡模式:", "status为0");
                                            if (callback != null) {
                                                callback.onGetCardReaderModeKeyCallback(0,ErrorCodeMessages.getErrorMessage(0));
                                            }
                                        }
                                        else {
                                            Log.i("okhttp验证发卡模式:", "status为"+code);
                                            if (callback != null) {
                                                callback.onGetCardReaderModeKeyCallback(code,msg);
                                            }
                                        }
                                    }
                                });

                            }
                            else{
                                Log.i("okhttp:更改240s:", "status为"+code);
                                // Called without a null check, unlike the other result paths in
                                // this method.
                                callback.onGetCardReaderModeKeyCallback(code,msg);
                            }
                        }
                    });

                }
                else if (callback != null) {
                    // A non-200 server code ends the flow before any BLE command is sent.
                    callback.onGetCardReaderModeKeyCallback(data.getCode(), data.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onGetCardReaderModeKeyCallback(-88, ErrorCodeMessages.getErrorMessage(-88));
                }
            }
        });
    }

    /**
     * Gets a card id from the server and writes it to a card through the lock using cardReaderKey.
     * Success reports 0; a lock or server failure passes its code and message; a network error
     * reports -88. Does nothing while unbound.
     */
    public void initCard(String managerId, final OnInitCardCallback callback){

        if(bleService!=null) {
            httpClient.initCard(managerId, new HttpCallback<Resp<CardIdModel>>() {
                @Override
                public void onSuccess(Resp<CardIdModel> data) {
                    if (data.getCode() == 200) {
                        // The server's card id string is parsed with Integer.valueOf, so a
                        // non-numeric value throws NumberFormatException inside this callback.
                        bleService.initCard(Integer.valueOf(data.getData().getCardId()), ByteUtil.hexToBytes(cardReaderKey), new OpenLockCallback() {
                            @Override
                            public void onResult(int code, String msg) {
                                if (code == 0) {
                                    if (callback != null) {
                                        callback.onInitCardCallback(0, ErrorCodeMessages.getErrorMessage(0));
                                    }
                                } else if (callback != null) {
                                    callback.onInitCardCallback(code, msg);
                                }
                            }
                        });
                    } else if (callback != null) {
                        callback.onInitCardCallback(data.getCode(), data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onInitCardCallback(-88, ErrorCodeMessages.getErrorMessage(-88));
                    }
                }
            });
        }
    }

    /**
     * Same as initCard, but also passes the caller's cardId to the lock along with the id the
     * server issues.
     */
    public void initCardWithId(final int cardId, String managerId, final OnInitCardCallback callback){

        if(bleService!=null) {
            httpClient.initCard(managerId, new HttpCallback<Resp<CardIdModel>>() {
                @Override
                public void onSuccess(Resp<CardIdModel> data) {
                    if (data.getCode() == 200) {
                        // Both the server-issued id, parsed as an integer, and the caller's cardId
                        // go to the lock in one command.
                        bleService.initCard(Integer.valueOf(data.getData().getCardId()), ByteUtil.hexToBytes(cardReaderKey), cardId, new OpenLockCallback() {
                            @Override
                            public void onResult(int code, String msg) {
                                if (code == 0) {
                                    if (callback != null) {
                                        callback.onInitCardCallback(0, ErrorCodeMessages.getErrorMessage(0));
                                    }
                                } else if (callback != null) {
                                    callback.onInitCardCallback(code, msg);
                                }
                            }
                        });
                    } else if (callback != null) {
                        callback.onInitCardCallback(data.getCode(), data.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onInitCardCallback(-88, ErrorCodeMessages.getErrorMessage(-88));
                    }
                }
            });
        }
    }

    /**
     * Asks the server for a card for each target room, queues the returned unique ids, and starts
     * writing them one by one with addNextCard. An empty manager id returns without calling the
     * callback. The device must be non-null because its cipher id is read directly.
     */
    public void addCards (String managerId, Device device, String[] targetRooms, final OnAddCardCallback  callback){
        if(bleService!=null){
            if(TextUtils.isEmpty(managerId)){return ;}
            StringBuilder rooms=new StringBuilder();
            // The rooms are joined with a trailing comma that the next step removes, for example
            // {"101","102"} gives "101,102,", then "101,102". targetRooms needs at least one
            // entry: with none, deleteCharAt(-1) throws.
            for(int i=0;i<targetRooms.length;i++){
                rooms.append(targetRooms[i]);
                rooms.append(",");
            }
            rooms.deleteCharAt(rooms.length()-1);

            Log.i("MiddleLayer","okhttp发卡targetRoom:"+rooms.toString());

            httpClient.addCards(managerId, device.getCipherId(), rooms.toString(), new HttpCallback<Resp<List<Unique>>>() {
                @Override
                public void onSuccess(Resp<List<Unique>> data) {

                    if(data.getCode()==200) {
                        for(int i=0;i<data.getData().size();i++) {
                            // The ids are appended to the shared queue rather than replacing it,
                            // and addNextCard works from its head.
                            cardIds.add(data.getData().get(i).getUniqueId());
                        }

                        Log.i("MiddleLayer","okhttp发卡:cardData="+cardIds.size());
                        // The callback is called only at the end of the queue or on the first
                        // failure, not once per card.
                        addNextCard(callback);
                    }
                    else if(callback != null) {
                        callback.onAddCardCallback(data.getCode(), data.getMsg());
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if(callback!=null){
                        callback.onAddCardCallback(-88, ErrorCodeMessages.getErrorMessage(-88));
                    }
                }
            });
        }
    }

    /**
     * Writes the card at the head of the queue. After each success it removes that card and calls
     * itself for the next one, reporting 0 once the queue is empty. On the first failure it clears
     * the queue and reports that code. For example, with three ids and a failure on the second,
     * the callback fires once with the failure and the third card is never written. If the queue
     * is empty on entry, nothing is sent and the callback is not called.
     */
    public void addNextCard(final OnAddCardCallback  callback){
        if(!cardIds.isEmpty()) {
            bleService.addCard(ByteUtil.hexToBytes(cardIds.get(0)), ByteUtil.hexToBytes(cardReaderKey),
                    new AddCardCallback() {
                        @Override
                        public void onResult(int i, String s) {
                            if (i == 0) {
                                cardIds.remove(0);
                            } else {
                                // Clearing on failure drops the unsent ids, so a later addCards
                                // starts from an empty queue.
                                cardIds.clear();
                            }


                            if (i == 0) {
                                Log.i("MiddleLayer", "okhttp发卡:size="+cardIds.size());
                                if (cardIds.size() == 0) {
                                    if (callback != null) {
                                        callback.onAddCardCallback(0, ErrorCodeMessages.getErrorMessage(0));
                                    }
                                } else {

                                    addNextCard(callback);
                                }
                            } else {
                                if (callback != null) {
                                    callback.onAddCardCallback(i, s);
                                }
                            }

                        }
                    });
        }


    }

    /**
     * Uses cardModeKey, so it needs a successful enterCardReaderMode to send anything but the
     * initial empty array.
     */
    public void clearCards(final OnClearCardCallback callback){
        if(bleService!=null){

            bleService.clearCards(cardModeKey, new ClearCardCallback(){
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onClearCardCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if( callback != null){
                        callback.onClearCardCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Passes on the lock's code, the counts and both id byte arrays unchanged. The callback must
     * not be null.
     */
    public void getCardStatus(final OnCardStatusCallback callback){
        if(bleService!=null){
            bleService.getCardStatus(cardModeKey, new CardStatusCallback() {
                @Override
                public void onResult(int code, String msg, int total, int noRegisteredCount, byte[] ids1, byte[] ids2) {
                    callback.onCardStatusCallback(code, msg, total, noRegisteredCount, ids1,ids2);
                }
            });
        }
    }


    /**
     * Sets the lock's time value to defaultTime. The key is found by the BluetoothDevice address
     * and passed as the key string's bytes from String.getBytes(). A null device returns silently;
     * a missing key reports -12.
     */
    public void updateTime(Device device, int defaultTime,  final OnUpdateTimeCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onUpdateTimeCallback(-12,ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }

            bleService.updateTime(defaultTime, localKey.getAeskey().getBytes(), new UpdateTimeCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onUpdateTimeCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onUpdateTimeCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Reads protocol type, manufacturer, model number and the time-sync flag using
     * LockCommands.DEFAULT_KEY, so no stored key is needed. On success the message is replaced by
     * the one for 0; on failure the lock's values are passed through.
     */
    public void getLockInfo(final OnGetLockInfoCallback callback){
        if(bleService!=null){

            byte[] defaultKey= LockCommands.DEFAULT_KEY;
            bleService.getLockInfo(defaultKey, new LockInfoCallback(){
                @Override
                public void onResult(int code, String msg, int protocol_type, String manufacturer, String model_number, int need_setting_time) {
                    if(code==0){
                        if(callback!=null){
                            callback.onGetLockInfoCallback(0, ErrorCodeMessages.getErrorMessage(0),protocol_type,manufacturer,model_number,need_setting_time);
                        }
                    }
                    else if(callback!=null){
                        callback.onGetLockInfoCallback(code, msg, protocol_type, manufacturer, model_number,need_setting_time);
                    }
                }
            });
        }
    }

    /**
     * Turns the lock's normal-open mode on or off. Follows the same pattern as the other settings
     * calls: key by BluetoothDevice address, -12 when no key is stored, silent return for a null
     * device or an unbound service.
     */
    public void setNormalOpen(final Device device, final boolean  flag, final OnChangeNormalOpenCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeNormalOpenCallback(-12,ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.setNormalOpen(flag, localKey.getAeskey().getBytes(), new NormalOpenSetCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeNormalOpenCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangeNormalOpenCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Sends flag to the lock's electronic-lock setting, signed with the stored key's string bytes.
     * Codes other than 0 reach the caller unchanged.
     */
    public void setElectronicLock(final Device device, final boolean flag, final OnChangeElectronicLockCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeElectronicLockCallback(-12,ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.setElectronicLock(flag, localKey.getAeskey().getBytes(), new ElectronicReverseLockCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeElectronicLockCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangeElectronicLockCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Turns the open tone on or off. The -12 path calls the callback without a null check, while
     * the result path checks it.
     */
    public void setOpenTone(final Device device, final boolean flag, final OnChangeOpenToneCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeOpenToneCallback(-12,ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.setOpenTone(flag, localKey.getAeskey().getBytes(), new OpenToneCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeOpenToneCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangeOpenToneCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Sets the anti-lock alarm flag and reports through the caller's alarm callback.
     */
    public void setAntiLockAlarm(final Device device, final boolean flag, final OnChangeAntiLockAlarmCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeAntiLockAlarmCallback(-12,ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.setAntiLockAlarm(flag, localKey.getAeskey().getBytes(), new AntiLockAlarmCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeAntiLockAlarmCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangeAntiLockAlarmCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Sends a tone level instead of an on/off flag but reports through the same callback type as
     * setOpenTone, so one handler can serve both.
     */
    public void setOpenToneLevel(final Device device, final int level, final OnChangeOpenToneCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeOpenToneCallback(-12,ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.setOpenToneLevel(level, localKey.getAeskey().getBytes(), new LockUseStateCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeOpenToneCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangeOpenToneCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * When auto is true the default key is used and the device is not needed at all. Otherwise the
     * stored key for the device is required: a null device returns silently and a missing key
     * reports -12 with password id 0. The password id from the lock is passed back on both success
     * and failure.
     */
    public void addLockPassword(final Device device, boolean  auto, boolean  set, boolean  single, String password, final OnAddLockPasswordCallback  callback){
        if(bleService!=null){

            byte[] aesKey = null;

            if (auto) {
                aesKey = LockCommands.DEFAULT_KEY;
            } else {
                if (device == null) {
                    return;
                }

                String mac = device.getBluetoothDevice().getAddress();
                final LocalKey localKey = keyStore.findByMac(mac);
                if (localKey == null) {
                    callback.onAddLockPasswordCallback(-12, ErrorCodeMessages.getErrorMessage(-12), 0);
                    return;
                }

                aesKey = localKey.getAeskey().getBytes();
            }

            bleService.addLockPassword(auto, set, single, password, aesKey, new AddPasswordCallback() {
                @Override
                public void onResult(int code, String msg, int passwordId) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onAddLockPasswordCallback(0, ErrorCodeMessages.getErrorMessage(0), passwordId);
                        }
                    } else if (callback != null) {
                        callback.onAddLockPasswordCallback(code, msg, passwordId);
                    }
                }
            });
        }
    }

    /**
     * Passes valid, the old password and the new password to the lock unchanged, with the stored
     * key's bytes.
     */
    public void changePassword(final Device device, int valid, String oldpsd, String newpsd, final OnChangePasswordCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangePasswordCallback(-12, ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }

            bleService.changePassword(valid, oldpsd, newpsd, localKey.getAeskey().getBytes(), new ChangePasswordCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangePasswordCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangePasswordCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * The four mode flags go to the lock unchanged. Which combinations the lock accepts is decided
     * by the lock.
     */
    public void setAddCardMode(final Device device, boolean  administrator, boolean  management, boolean  again, boolean  normal, final OnChangeAddCardModeCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeAddCardModeCallback(-12, ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.setAddCardMode(administrator, management, again, normal, localKey.getAeskey().getBytes(), new AddCardModeCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeAddCardModeCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onChangeAddCardModeCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Works like setAddCardMode but also returns a passage value from the lock, which is 0 when no
     * key is stored.
     */
    public void setAddFingerprintManagement(final Device device, boolean  administrator, boolean  management, boolean  again, boolean  normal, final OnChangeAddFingerprintManagementCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onChangeAddFingerprintManagementCallback(-12, ErrorCodeMessages.getErrorMessage(-12), 0);
                return ;
            }
            bleService.setAddFingerprintManagement(administrator, management, again, normal, localKey.getAeskey().getBytes(), new AddFingerprintModeCallback() {
                @Override
                public void onResult(int code, String msg, int passage) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onChangeAddFingerprintManagementCallback(0, ErrorCodeMessages.getErrorMessage(0), passage);
                        }
                    } else if (callback != null) {
                        callback.onChangeAddFingerprintManagementCallback(code, msg, passage);
                    }
                }
            });
        }
    }

    /**
     * Deletes the key of the given type and id on the lock. Nothing is removed from the local key
     * store here.
     */
    public void deleteKey(final Device device, final int keyType, final int keyId, final OnDeleteKeyCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onDeleteKeyCallback(-12, ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.deleteKey(keyType, keyId, localKey.getAeskey().getBytes(), new DeleteKeyResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onDeleteKeyCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onDeleteKeyCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Returns password, card and fingerprint counts. All three are 0 when no key is stored,
     * together with -12.
     */
    public void getKeyCount(final Device device, final OnGetKeyCountCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.getKeyCountCallback(-12, ErrorCodeMessages.getErrorMessage(-12), 0, 0, 0);
                return ;
            }
            bleService.getKeyCount(localKey.getAeskey().getBytes(), new KeyCountCallback() {
                @Override
                public void onResult(int code, String msg, int pwdCount, int cardCount, int figerPrintCount) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.getKeyCountCallback(0, ErrorCodeMessages.getErrorMessage(0), pwdCount, cardCount, figerPrintCount);
                        }
                    } else if (callback != null) {
                        callback.getKeyCountCallback(code, msg, pwdCount, cardCount, figerPrintCount);
                    }
                }
            });
        }
    }

    /**
     * offset and count are passed through unchanged so the caller can page through keys of the
     * given type. When no key is stored, the list is null and the number is 0.
     */
    public void getKeyInfo(final Device device, final int type, int offset, int count,final OnGetKeyInfoCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onGetKeyInfoCallback(-12, ErrorCodeMessages.getErrorMessage(-12),0,null);
                return ;
            }
            bleService.getKeyInfo(type, offset, count, localKey.getAeskey().getBytes(), new KeyInfoCallback() {
                @Override
                public void onResult(int code, String msg, int num, List<KeyInfo> info) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onGetKeyInfoCallback(0, ErrorCodeMessages.getErrorMessage(0), num,info);
                        }
                    } else if (callback != null) {
                        callback.onGetKeyInfoCallback(code, msg, num,info);
                    }

                }
            });
        }
    }

    /**
     * Sends the factory-reset command with the stored key. Local keys are not changed here.
     */
    public void restoreFactorySetting(final Device device, final OnRestoreFactorySettingCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onRestoreFactorySettingCallback(-12, ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.restoreFactorySetting(localKey.getAeskey().getBytes(), new RestoreFactoryCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onRestoreFactorySettingCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onRestoreFactorySettingCallback(code, msg);
                    }
                }
            });
        }
    }

    /**
     * Registers a listener for fingerprint-enrolment progress. Each notification carries a
     * remaining value and an id, and success replaces the message with the one for 0.
     */
    public void setAddFingerprintNotify(final OnAddFingerprintNotifyCallback callback){
        if(bleService!=null){
            bleService.setAddFingerprintNotify(new FingerprintNotify() {
                @Override
                public void onNotify(int code, String msg, int remain, int id) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onAddFingerprintNotifyCallback(0, ErrorCodeMessages.getErrorMessage(0), remain, id);
                        }
                    } else if (callback != null) {
                        callback.onAddFingerprintNotifyCallback(code, msg, remain, id);
                    }
                }
            });
        }
    }

    /**
     * Registers a listener for card-enrolment progress that forwards the times value on every
     * notification. Does nothing while unbound.
     */
    public void setAddCardNotify(final OnAddCardNotifyCallback callback){
        if(bleService!=null){
            bleService.setAddCardNotify(new CardNotify() {
                @Override
                public void onNotify(int code, String msg, int times) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onAddCardNotifyCallback(0, ErrorCodeMessages.getErrorMessage(0), times);
                        }
                    } else if (callback != null) {
                        callback.onAddCardNotifyCallback(code, msg, times);
                    }
                }
            });
        }
    }

    /**
     * Sends a message confirmation to the lock with the stored key and relays the result.
     */
    public void confirmMessage(final Device device, final OnMessageConfirmCallback callback){
        if(bleService!=null){
            if(device==null){return;}
            String mac=device.getBluetoothDevice().getAddress();
            final LocalKey localKey=keyStore.findByMac(mac);
            if(localKey==null){
                callback.onMessageConfirmCallback(-12, ErrorCodeMessages.getErrorMessage(-12));
                return ;
            }
            bleService.confirmMessage(localKey.getAeskey().getBytes(), new MessageConfirmCallback() {
                @Override
                public void onResult(int code, String msg) {
                    if (code == 0) {
                        if (callback != null) {
                            callback.onMessageConfirmCallback(0, ErrorCodeMessages.getErrorMessage(0));
                        }
                    } else if (callback != null) {
                        callback.onMessageConfirmCallback(code, msg);
                    }
                }
            });
        }
    }


    /**
     * Looks up the key by the lock MAC, not the Bluetooth address, and reports -19 both for an
     * empty MAC and for a missing key. device must be non-null. The begin and end values from the
     * lock are passed through unchanged, whatever the code.
     */
    public void getLockLogOverview(Device device, final OnGetLockLogOverviewCallback callback) {
        if (bleService != null) {

            if (TextUtils.isEmpty(device.getLockMac())) {
                callback.onGetLockLogOverviewCallback(-19, ErrorCodeMessages.getErrorMessage(-19), 0, 0);
                return;
            }

            final LocalKey localKey = keyStore.findByMac(device.getLockMac());

            if (localKey == null) {
                callback.onGetLockLogOverviewCallback(-19, ErrorCodeMessages.getErrorMessage(-19), 0, 0);
                return;
            }

            bleService.getLockLogOverview(localKey.getAeskey().getBytes(), new LockLogOverviewCallback() {

                @Override
                public void onResult(int i, String s, long begin, long end) {
                    callback.onGetLockLogOverviewCallback(i, s, begin, end);
                }
            });
        }
    }

    /**
     * Requests the log entry for the given time with the stored key. The same -19 checks as
     * getLockLogOverview apply, with a null log on those paths.
     */
    public void getLockLog(Device device, long time, final OnGetLockLogCallback callback) {
        if (bleService != null) {
            if (TextUtils.isEmpty(device.getLockMac())) {
                callback.onGetLockLogCallback(-19, ErrorCodeMessages.getErrorMessage(-19), null);
                return;
            }

            final LocalKey localKey = keyStore.findByMac(device.getLockMac());

            if (localKey == null) {
                callback.onGetLockLogCallback(-19, ErrorCodeMessages.getErrorMessage(-19), null);
                return;
            }

            bleService.getLockLog(time, localKey.getAeskey().getBytes(), new LockLogCallback() {
                @Override
                public void onResult(int code, String msg, LockLog lockLog) {
                    callback.onGetLockLogCallback(code, msg, lockLog);
                }
            });
        }
    }

    /**
     * Adds an administrator using the default key, which works only for lock brand "2"; any other
     * brand reports -5. After the lock accepts, it binds the device on the server. Success reports
     * 0 with the new device id in the message position. A null device or an unbound service
     * returns silently.
     */
    public void addAdmin(final Device device, final String managerId, final String managerName, final OnAddAdminCallback onAddAdminCallback) {

        if (device == null) {
            return;
        }

        if (bleService != null) {
            final byte[] aesKey = LockCommands.DEFAULT_KEY;
            if (device.getLockBrand().equals("2")) {
                // No stored key exists yet for a lock being added, so the default key and an empty
                // string are sent.
                bleService.addAdmin(false, "", aesKey, new CommonResultCallback() {
                    @Override
                    public void onResult(int code, String s, String name, String id, byte[] ikey, String model, int bluetooth_firmware_version) {
                        if (code == 0) {
                            // The MAC is sent without colons, for example "AA:BB:CC:DD:EE:FF"
                            // becomes "AABBCCDDEEFF". The key the lock returned is sent as hex
                            // along with its firmware version, Bluetooth name and protocol
                            // version.
                            httpClient.bindDevice(managerName, device.getCipherId(), managerId, device.getLockMac().replace(":", ""), 0, "", 0, 0L, ByteUtil.toHexString(ikey), bluetooth_firmware_version, device.getBluetoothDevice().getName(), device.getProtocolVersion(), new HttpCallback<Resp<BindDeviceModel>>() {
                                @Override
                                public void onSuccess(Resp<BindDeviceModel> data) {
                                    if(data.getCode()==200) {
                                        if (onAddAdminCallback != null) {
                                            // The device id string goes in the slot where failures
                                            // put a message, so the caller tells them apart by the
                                            // code.
                                            onAddAdminCallback.onAddAdminCallback(0, data.getData().getDeviceId());
                                        }
                                    }
                                    else if(onAddAdminCallback != null) {
                                        onAddAdminCallback.onAddAdminCallback(data.getCode(), data.getMsg());
                                    }
                                }
                                @Override
                                public void onError(Throwable e) {
                                    if (onAddAdminCallback != null) {
                                        onAddAdminCallback.onAddAdminCallback(-88, ErrorCodeMessages.getErrorMessage(-88));
                                    }
                                }
                            });
                        } else if (onAddAdminCallback != null) {
                            // A lock failure is passed through and nothing is sent to the server.
                            onAddAdminCallback.onAddAdminCallback(code, s);
                        }
                    }
                });
            } else {
                if (onAddAdminCallback != null) {
                    onAddAdminCallback.onAddAdminCallback(-5, ErrorCodeMessages.getErrorMessage(-5));
                }
            }
        }
    }

    /**
     * Sends a validity key and returns silently, with no callback of its own, when the service is
     * unbound, busy or connecting, or when the device or its stored key is missing. The success
     * handler records the operation using name, phone and room.
     */
    public void addValidityKey(Device device, int[] users, boolean isRemote, int internal, final String name, final String phone, final String room) {

        if (bleService == null || (bleService != null && (bleService.isBusy() || bleService.isConnecting()))) return;

        if (device == null) {
            return;
        }

        String mac = device.getBluetoothDevice().getAddress();
        final LocalKey localKey = keyStore.findByMac(mac);
        if (localKey == null) {
            return;
        }

        // 5 is sent when isRemote is true and 4 otherwise. internal is sent unchanged as the key
        // attribute.
        int keyType = isRemote ? 5 : 4;
        int keyAttribute = internal;
        // Sends the stored validity window, the device's random value and the hex-decoded AES key.
        // This overload takes no callback.
        bleService.addValidityKey(keyType, users, localKey.getValidBegin(), localKey.getValidEnd(), device.getRandom(), ByteUtil.hexToBytes(localKey.getAeskey()), keyAttribute);
        // The success handler is attached after the command has been sent. It records the
        // operation with name, phone and room in the first three positions, only when all three
        // are non-empty.
        bleService.addValidityKey(new BleService.ValidityKeyCallback() {
            @Override
            public void onSuccess() {
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(room)) {
                    httpClient.recordOperation(name, phone, room, localKey.getId(), System.currentTimeMillis() / 1000);
                }
            }
        });
    }

    /**
     * Forwards to the service. Does nothing while unbound.
     */
    public void stopAdvertising() {
        if (bleService != null) {
            bleService.stopAdvertising();
        }
    }

    /**
     * Started through a static method, so no bound instance is needed. Start success, start
     * failure and unlock events, each with the key ids, are forwarded to the callback, which must
     * not be null.
     */
    public void startAdvertising(final OnStartAdvertisingCallback callback) {
        BleService.startAdvertising(new AdvertisingCallback() {
            @Override
            public void onStart() {
                callback.onStartSuccess();
            }

            @Override
            public void onFailure(String msg) {
                callback.onStartFailure(msg);
            }

            @Override
            public void onUnlock(int[] keyId) {
                callback.onUnlockSuccess(keyId);
            }
        });
    }
}
