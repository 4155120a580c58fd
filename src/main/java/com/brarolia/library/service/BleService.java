/*
 * Runs as an Android bound service that owns the Bluetooth adapter, a BLE scanner, at most one
 * GATT connection and its LockBleClient. Listeners sit in static fields, so callers can register
 * them before the service exists; onCreate starts scanning if a found-device listener is already
 * set. connect opens GATT under a timeout and gives the gatt to the client only after service
 * discovery; the lock operations then pass straight to that client. GATT callbacks are reposted to
 * the main looper and dropped unless they come from the current gatt.
 */
package com.brarolia.library.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.brarolia.library.http.convert.ByteUtil;
import com.brarolia.library.keydb.ByteUtils;
import com.brarolia.library.keydb.ErrorCodeMessages;
import com.brarolia.library.middle.AddCardCallback;
import com.brarolia.library.middle.AddCardModeCallback;
import com.brarolia.library.middle.AddFingerprintModeCallback;
import com.brarolia.library.middle.AddPasswordCallback;
import com.brarolia.library.middle.AdvertisingCallback;
import com.brarolia.library.middle.AntiLockAlarmCallback;
import com.brarolia.library.middle.BatteryCallback;
import com.brarolia.library.middle.BluetoothStateCallback;
import com.brarolia.library.middle.CalibrateTimeCallback;
import com.brarolia.library.middle.CardNotify;
import com.brarolia.library.middle.CardStatusCallback;
import com.brarolia.library.middle.ChangePasswordCallback;
import com.brarolia.library.middle.ClearCardCallback;
import com.brarolia.library.middle.CommonResultCallback;
import com.brarolia.library.middle.ConnectResultCallback;
import com.brarolia.library.middle.DeleteKeyCallback;
import com.brarolia.library.middle.DeleteKeyResultCallback;
import com.brarolia.library.middle.DisconnectCallback;
import com.brarolia.library.middle.ElectronicReverseLockCallback;
import com.brarolia.library.middle.EntryCardCallback;
import com.brarolia.library.middle.FingerprintNotify;
import com.brarolia.library.middle.FoundDeviceCallback;
import com.brarolia.library.middle.KeyCountCallback;
import com.brarolia.library.middle.KeyInfoCallback;
import com.brarolia.library.middle.LockInfoCallback;
import com.brarolia.library.middle.LockLogCallback;
import com.brarolia.library.middle.LockLogOverviewCallback;
import com.brarolia.library.middle.LockUseStateCallback;
import com.brarolia.library.middle.MessageConfirmCallback;
import com.brarolia.library.middle.NormalOpenSetCallback;
import com.brarolia.library.middle.OpenLockCallback;
import com.brarolia.library.middle.OpenToneCallback;
import com.brarolia.library.middle.ParkLockCallback;
import com.brarolia.library.middle.ParkLockResultCallback;
import com.brarolia.library.middle.RespondEntryCallback;
import com.brarolia.library.middle.RestoreFactoryCallback;
import com.brarolia.library.middle.ScanFailedCallback;
import com.brarolia.library.middle.UpdateTimeCallback;
import com.brarolia.library.module.Device;
import com.brarolia.library.protocol.LockBleClient;
import com.brarolia.library.protocol.PacketBuilder;

import java.util.Arrays;

/**
 * Holds the Bluetooth side of the lock library: scanning, one GATT connection at a time with its
 * LockBleClient, the adapter's state, and advertising of a validity key. Every GATT event is
 * handed on on the main thread.
 */
public class BleService extends Service {

    /**
     * Called only by startAdvertising, after the system reports that the advertisement started;
     * the instance method addValidityKey(ValidityKeyCallback) sets it.
     */
    public interface ValidityKeyCallback {
        void onSuccess();
    }

    /**
     * onBind returns this binder, so a caller bound in the same process gets this service object
     * through getService and calls its methods directly.
     */
    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * Set in onCreate. onDestroy clears it only while it still points at that instance, so an
     * older instance's teardown cannot wipe a newer one.
     */
    private static BleService instance;
    /**
     * Static, so it can be set before the service is created; setFoundDeviceCallback then starts
     * scanning at once, or onCreate does it later.
     */
    private static FoundDeviceCallback foundDeviceCallback;
    private static ScanFailedCallback scanFailedCallback;
    private static DisconnectCallback disconnectCallback;
    private static BluetoothStateCallback bluetoothStateCallback;
    // 待广播的有效期钥匙
    private static AdvertiseData validityKeyData;
    private static ValidityKeyCallback validityKeyCallback;
    /**
     * The callback object of the running advertisement. The advertiser stops an advertisement only
     * by this same object, so it is kept until stopAdvertising clears it.
     */
    private static AdvertiseCallback advertiseCallback;

    private final LocalBinder binder = new LocalBinder();
    /**
     * GATT callbacks arrive on a Binder thread and are reposted through this main-looper handler,
     * which also runs connectTimeout.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 每次连接一个新的协议客户端，上次连接的发送队列不会带过来
    private LockBleClient client = new LockBleClient();
    /**
     * Kept beside the client because connect builds a new client each time and must hand the
     * listeners on; cardNotify works the same way.
     */
    private FingerprintNotify fingerprintNotify;
    private CardNotify cardNotify;
    private BluetoothAdapter adapter;
    /**
     * Stops startScan from starting a second scan and stopScan from stopping nothing; it is reset
     * by stopScan, by a scan failure and when the adapter turns off.
     */
    private boolean scanning;
    /**
     * The current connection, null when idle; each GATT callback compares its gatt argument with
     * this field and ignores events from a closed or replaced one.
     */
    private BluetoothGatt gatt;
    /**
     * Set by connect and moved to connectedDevice when services are discovered, so at most one of
     * the two is non-null; closeGatt clears both.
     */
    private Device connectingDevice;
    private Device connectedDevice;
    /**
     * Each connect reports to this at most once. Success clears connectingDevice, which blocks
     * later errors, and every failure goes through closeGatt, which nulls this field.
     */
    private ConnectResultCallback connectCallback;

    /**
     * Posted by connect and removed by onServicesDiscovered and closeGatt; it reads the callback
     * before closeGatt clears the field, then reports -87.
     */
    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            ConnectResultCallback callback = connectCallback;
            closeGatt();
            if (callback != null) {
                callback.onError(-87, ErrorCodeMessages.getErrorMessage(-87));
            }
        }
    };

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // toDevice gives null for advertisements without lock manufacturer data, and those
            // never reach the listener.
            Device device = toDevice(result);
            if (device != null && foundDeviceCallback != null) {
                foundDeviceCallback.onFound(device);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            if (scanFailedCallback != null) {
                scanFailedCallback.onScanFailed(errorCode);
            }
        }
    };

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ERROR is the default when the extra is missing. Like the turning-on and turning-off
            // states it is not STATE_ON, so it gets the not-enabled message below.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            // Only a full OFF clears the flag, so a later startScan can begin again once Bluetooth
            // is back.
            if (state == BluetoothAdapter.STATE_OFF) {
                scanning = false;
            }
            if (bluetoothStateCallback != null) {
                bluetoothStateCallback.onState(state, state == BluetoothAdapter.STATE_ON ? "蓝牙已打开" : "蓝牙未打开");
            }
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Drops events from a gatt that closeGatt closed or that connect replaced.
                    if (g != gatt) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        // Connecting alone is not reported: characteristics are only usable once
                        // services are known, so the result waits for onServicesDiscovered.
                        gatt.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // A drop before or after service discovery is reported with whichever
                        // device was in play.
                        Device device = connectedDevice != null ? connectedDevice : connectingDevice;
                        // Only a connect that is still pending gets -87; the drop of an
                        // established session reaches disconnectCallback alone.
                        ConnectResultCallback callback = connectingDevice != null ? connectCallback : null;
                        // Teardown comes before either listener runs, so this handler does not
                        // close a connect that a listener starts.
                        closeGatt();
                        if (callback != null) {
                            callback.onError(-87, ErrorCodeMessages.getErrorMessage(-87));
                        }
                        if (disconnectCallback != null) {
                            disconnectCallback.onDisconnect(device, status, newState);
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Ignores a second discovery, and also one that arrives after a timeout or
                    // cancel, which already fails the gatt check.
                    if (g != gatt || connectingDevice == null) {
                        return;
                    }
                    // Stops the timeout first so it cannot report -87 after success.
                    handler.removeCallbacks(connectTimeout);
                    client.setGatt(gatt);
                    connectedDevice = connectingDevice;
                    connectingDevice = null;
                    if (connectCallback != null) {
                        connectCallback.onConnected(gatt.getDevice());
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (g == gatt) {
                        // Each descriptor write completion, whatever its status, goes to the
                        // client's resubscribe with the gatt.
                        client.resubscribe(gatt);
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (g == gatt) {
                        // Each characteristic write completion, with its status unchecked, is
                        // passed to the client, which owns the send queue.
                        client.onWriteComplete();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(final BluetoothGatt g, final BluetoothGattCharacteristic characteristic) {
            // The value is read before posting, because the characteristic object is shared and a
            // later notification could overwrite it before the main thread runs.
            final byte[] value = characteristic.getValue();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (g == gatt) {
                        client.parseResponse(characteristic, value);
                    }
                }
            });
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // adapter stays null without a BluetoothManager; isServiceReady then reports false, and
        // scanning and stopAdvertising do nothing.
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        instance = this;
        // Starts the scan for a found-device listener that was set while no instance existed.
        if (foundDeviceCallback != null) {
            startScan();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Releases the state receiver, the scan and then any GATT connection; a pending connect
        // callback is dropped without being told.
        unregisterReceiver(stateReceiver);
        stopScan();
        closeGatt();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * True once an adapter exists, even while Bluetooth is switched off.
     */
    public boolean isServiceReady() {
        return adapter != null;
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isConnecting() {
        return connectingDevice != null;
    }

    /**
     * A lock is connected, so its GATT session is in use.
     */
    public boolean isBusy() {
        return connectedDevice != null;
    }

    public Device getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Found devices go to the callback; scanning starts at once when the service is running,
     * else when it is created.
     */
    public static void setFoundDeviceCallback(FoundDeviceCallback callback) {
        // Even a null listener makes a running service call startScan, and onScanResult then drops
        // the results; the scanning flag blocks a second start.
        foundDeviceCallback = callback;
        if (instance != null) {
            instance.startScan();
        }
    }

    public static void setScanFailedCallback(ScanFailedCallback callback) {
        scanFailedCallback = callback;
    }

    public static void setDisconnectCallback(DisconnectCallback callback) {
        disconnectCallback = callback;
    }

    public static void setBluetoothStateCallback(BluetoothStateCallback callback) {
        bluetoothStateCallback = callback;
    }

    /**
     * Does nothing, and reports nothing, when Bluetooth is off, the adapter has no LE scanner or a
     * scan is already running.
     */
    void startScan() {
        BluetoothLeScanner scanner = isBluetoothEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null && !scanning) {
            scanner.startScan(scanCallback);
            scanning = true;
        }
    }

    public void stopScan() {
        // Clears the flag in every case, even when no scanner can be reached.
        BluetoothLeScanner scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null && scanning) {
            scanner.stopScan(scanCallback);
        }
        scanning = false;
    }

    /**
     * A lock advertises its manufacturer data: brand, protocol version, the need to set its time
     * (1), 6 bytes of cipher id and its random bytes. Other advertisements are no locks.
     */
    Device toDevice(ScanResult result) {
        // For example, manufacturer bytes 02 03 01 A1 A2 A3 A4 A5 A6 F0 F1 give lockBrand "2",
        // protocolVersion 3, needSettingTime 1, cipherId the hex of A1 to A6 and random F0 F1;
        // lockMac is the Bluetooth address.
        ScanRecord record = result.getScanRecord();
        SparseArray<byte[]> data = record != null ? record.getManufacturerSpecificData() : null;
        // Only the first manufacturer entry is read; with under 9 bytes it cannot hold the brand,
        // version, flag and 6-byte id.
        if (data == null || data.size() == 0 || data.valueAt(0).length < 9) {
            return null;
        }
        byte[] bytes = data.valueAt(0);
        BluetoothDevice bluetoothDevice = result.getDevice();
        return new Device(bluetoothDevice, result.getRssi(), bluetoothDevice.getAddress(),
                ByteUtil.toHexString(Arrays.copyOfRange(bytes, 3, 9)), String.valueOf(bytes[0] & 0xFF),
                bytes[1] & 0xFF, bytes[2] & 0xFF, Arrays.copyOfRange(bytes, 9, bytes.length));
    }

    /**
     * Connects over GATT; the callback hears of it once the lock's services are found, or of -87
     * when the timeout passes first or the link drops.
     */
    public void connect(Device device, long timeout, ConnectResultCallback callback) {
        // Closes any earlier connection or attempt first, without telling its callback.
        closeGatt();
        connectingDevice = device;
        connectCallback = callback;
        // A new client per connection leaves the previous one's authentication behind; the notify
        // listeners are reattached below because they live on the client.
        client = new LockBleClient();
        client.setFingerprintNotify(fingerprintNotify);
        client.setCardNotify(cardNotify);
        // autoConnect is false, so this is one direct attempt, bounded by the timeout posted next.
        gatt = device.getBluetoothDevice().connectGatt(this, false, gattCallback);
        // timeout is in milliseconds, the unit postDelayed takes.
        handler.postDelayed(connectTimeout, timeout);
    }

    /**
     * Ends a pending connect or an open session the same way disconnect does, and tells no
     * callback.
     */
    public void cancelOperation() {
        closeGatt();
    }

    public void disconnect(Device device) {
        closeGatt();
    }

    /**
     * Shared teardown for connect, cancel, disconnect, timeout, link loss and onDestroy; every
     * step checks or resets state, so a second call changes nothing more.
     */
    private void closeGatt() {
        handler.removeCallbacks(connectTimeout);
        if (gatt != null) {
            // close releases the GATT client, and nulling the field makes callbacks still in
            // flight fail their gatt check.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        // The client object lives on until the next connect replaces it; only its authentication
        // is reset here.
        client.resetAuthentication();
        connectingDevice = null;
        connectedDevice = null;
        connectCallback = null;
    }

    public void addAdmin(boolean adminFlag, String deviceMac, byte[] key, CommonResultCallback callback) {
        client.addAdmin(adminFlag, deviceMac, key, callback);
    }

    /**
     * Sends the client's normal-user open, the same call that operateParkLock makes.
     */
    public void unlock(byte[] key, DeleteKeyCallback callback) {
        client.normalUserOpen(key, callback);
    }

    /**
     * After an unlock or a parking lock operation: reads the battery level, -1 when it fails.
     */
    public void confirmUnlock(byte[] key, final ParkLockResultCallback callback) {
        // The battery reading becomes num of the ParkLockResultCallback.
        client.getBattery(key, new BatteryCallback() {
            @Override
            public void onResult(int code, String msg, int battery) {
                callback.onResult(code, msg, battery);
            }
        });
    }

    /**
     * A parking lock moves on the user's open command, the same for both directions.
     */
    public void operateParkLock(byte[] key, final ParkLockCallback callback) {
        // The open result's num is passed on as goOn.
        client.normalUserOpen(key, new DeleteKeyCallback() {
            @Override
            public void onResult(int code, String msg, int num) {
                callback.onResult(code, msg, num);
            }
        });
    }

    /**
     * Passes the key; calibrateTime below calls the client's form that takes no key.
     */
    public void syncTime(byte[] key, CalibrateTimeCallback callback) {
        client.calibrateTime(key, callback);
    }

    public void calibrateTime(CalibrateTimeCallback callback) {
        client.calibrateTime(callback);
    }

    /**
     * Uses updateTime10S, while updateCardReaderTime uses updateTime240S; LockCommands has
     * matching commands with the arguments 10 and 240.
     */
    public void verifyTime(byte[] key, UpdateTimeCallback callback) {
        client.updateTime10S(key, callback);
    }

    /**
     * This method and the next two are backed by the client's requestEntryCard, updateTime240S and
     * respondEntryCard.
     */
    public void enterCardReaderMode(byte[] key, EntryCardCallback callback) {
        client.requestEntryCard(key, callback);
    }

    public void updateCardReaderTime(byte[] key, UpdateTimeCallback callback) {
        client.updateTime240S(key, callback);
    }

    public void verifyCardReaderMode(byte[] key, RespondEntryCallback callback) {
        client.respondEntryCard(key, callback);
    }

    public void initCard(int cardIndex, byte[] key, OpenLockCallback callback) {
        client.initCard(cardIndex, key, callback);
    }

    public void initCard(int cardIndex, byte[] key, int partIndex, OpenLockCallback callback) {
        client.initCard(cardIndex, key, partIndex, callback);
    }

    public void addCard(byte[] cardCode, byte[] key, AddCardCallback callback) {
        client.addCard(cardCode, key, callback);
    }

    public void clearCards(byte[] key, ClearCardCallback callback) {
        client.clearCard(key, callback);
    }

    public void getCardStatus(byte[] key, CardStatusCallback callback) {
        client.cardStatus(key, callback);
    }

    public void updateTime(int time, byte[] key, UpdateTimeCallback callback) {
        client.updateConnectTime(time, key, callback);
    }

    public void getLockInfo(byte[] key, LockInfoCallback callback) {
        client.getLockInfo(key, callback);
    }

    public void setNormalOpen(boolean flag, byte[] key, NormalOpenSetCallback callback) {
        client.changeNormalOpen(flag, key, callback);
    }

    public void setElectronicLock(boolean flag, byte[] key, ElectronicReverseLockCallback callback) {
        client.changeElectronicReverseLock(flag, key, callback);
    }

    public void setOpenTone(boolean flag, byte[] key, OpenToneCallback callback) {
        client.changeOpenTone(flag, key, callback);
    }

    public void setOpenToneLevel(int level, byte[] key, LockUseStateCallback callback) {
        client.changeLockUseState(level, key, callback);
    }

    public void setAntiLockAlarm(boolean flag, byte[] key, AntiLockAlarmCallback callback) {
        client.changeAntiLockAlarm(flag, key, callback);
    }

    public void addLockPassword(boolean auto, boolean set, boolean single, String password, byte[] key, AddPasswordCallback callback) {
        client.addLockPassword(auto, set, single, password, key, callback);
    }

    public void changePassword(int type, String oldPassword, String newPassword, byte[] key, ChangePasswordCallback callback) {
        client.changePassword(type, oldPassword, newPassword, key, callback);
    }

    public void setAddCardMode(boolean mode, boolean password, boolean card, boolean admin, byte[] key, AddCardModeCallback callback) {
        client.changeAddCardMode(mode, password, card, admin, key, callback);
    }

    public void setAddFingerprintManagement(boolean mode, boolean password, boolean card, boolean admin, byte[] key, AddFingerprintModeCallback callback) {
        client.changeAddFingerprintManagement(mode, password, card, admin, key, callback);
    }

    public void deleteKey(int type, int index, byte[] key, DeleteKeyResultCallback callback) {
        client.deleteKey(type, index, key, callback);
    }

    public void getKeyCount(byte[] key, KeyCountCallback callback) {
        client.getKeyCount(key, callback);
    }

    /**
     * The client takes offset before type, so the first two arguments change places here.
     */
    public void getKeyInfo(int type, int offset, int count, byte[] key, KeyInfoCallback callback) {
        client.getKeyInfo(offset, type, count, key, callback);
    }

    public void restoreFactorySetting(byte[] key, RestoreFactoryCallback callback) {
        client.restoreFactorySetting(key, callback);
    }

    /**
     * Stored so that connect can give it to the next client, and set on the current client at
     * once.
     */
    public void setAddFingerprintNotify(FingerprintNotify notify) {
        fingerprintNotify = notify;
        client.setFingerprintNotify(notify);
    }

    public void setAddCardNotify(CardNotify notify) {
        cardNotify = notify;
        client.setCardNotify(notify);
    }

    public void confirmMessage(byte[] key, MessageConfirmCallback callback) {
        client.messageConfirm(key, callback);
    }

    public void getLockLogOverview(byte[] key, LockLogOverviewCallback callback) {
        client.getLockLogOverview(key, callback);
    }

    public void getLockLog(long time, byte[] key, LockLogCallback callback) {
        client.getLockLog(time, key, callback);
    }

    /**
     * Prepares the validity key that startAdvertising sends: type, attribute, valid seconds and
     * the lock's random bytes, encrypted with the lock's key like a command, as the service UUID,
     * and the users' bitmap beside it.
     */
    public void addValidityKey(int keyType, int[] users, long validBegin, long validEnd, byte[] random, byte[] key, int keyAttribute) {
        // Message layout: byte 0 is the type and byte 1 the attribute. Bytes 2-5 and 6-9 take
        // bytes 4 to 7 of ByteUtils.longToBytes for begin and end, and bytes 10-14 take up to five
        // random bytes, so a 3-byte random leaves bytes 13 and 14 zero.
        byte[] message = new byte[15];
        message[0] = (byte) keyType;
        message[1] = (byte) keyAttribute;
        System.arraycopy(ByteUtils.longToBytes(validBegin), 4, message, 2, 4);
        System.arraycopy(ByteUtils.longToBytes(validEnd), 4, message, 6, 4);
        System.arraycopy(random, 0, message, 10, Math.min(5, random.length));
        // encrypt returns a 20-byte packet. Only its first 16 bytes, the AES block, become the
        // service UUID, so the plain tail and the CRC byte are not advertised.
        byte[] packet = new PacketBuilder().encrypt(message, key);
        // Static, so the static startAdvertising can send it; each call replaces the key prepared
        // before.
        validityKeyData = new AdvertiseData.Builder()
                .addServiceUuid(new ParcelUuid(ByteUtils.bytesToUuid(Arrays.copyOf(packet, 16))))
                .addManufacturerData(0xFFFF, ByteUtils.indicesToBytes(users))
                .build();
    }

    public void addValidityKey(ValidityKeyCallback callback) {
        validityKeyCallback = callback;
    }

    /**
     * Static and based on the default adapter, so it works without a service instance.
     */
    public static void startAdvertising(final AdvertisingCallback callback) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeAdvertiser advertiser = bluetoothAdapter != null ? bluetoothAdapter.getBluetoothLeAdvertiser() : null;
        // Fails with the message for -5 when advertising is unavailable or addValidityKey has not
        // built a key yet.
        if (advertiser == null || validityKeyData == null) {
            callback.onFailure(ErrorCodeMessages.getErrorMessage(-5));
            return;
        }
        // Stops the previous advertisement by its own callback object before the field is
        // replaced; otherwise it would keep running with no handle left to stop it.
        if (advertiseCallback != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                callback.onStart();
                if (validityKeyCallback != null) {
                    validityKeyCallback.onSuccess();
                }
            }

            @Override
            public void onStartFailure(int errorCode) {
                callback.onFailure("广播失败(" + errorCode + ")");
            }
        };
        // Low-latency and non-connectable: the key is only broadcast, and no link can be opened
        // through this advertisement.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setConnectable(false)
                .build();
        advertiser.startAdvertising(settings, validityKeyData, advertiseCallback);
    }

    public void stopAdvertising() {
        // Uses the service's adapter; advertiseCallback is forgotten even when no advertiser is
        // found.
        BluetoothLeAdvertiser advertiser = adapter != null ? adapter.getBluetoothLeAdvertiser() : null;
        if (advertiser != null && advertiseCallback != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        advertiseCallback = null;
    }
}
