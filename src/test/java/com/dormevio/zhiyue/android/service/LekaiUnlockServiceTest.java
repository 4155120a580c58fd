/*
 * Runs the unlock flow end to end under Robolectric. A page's UnlockJsApi starts
 * LekaiUnlockService. The service syncs keys from a local HTTP key server, scans over BLE, and
 * when a lock advertises it connects over GATT and runs an encrypted exchange. setUp grants the
 * Bluetooth permissions, enables the adapter, binds BleService to the application, points the
 * brarolia.server property at the key server, answers key sync with one key and signs a user in.
 * The test plays the lock with PacketBuilder: it decrypts each packet the service writes and sends
 * back encrypted replies through answer.
 */
package com.dormevio.zhiyue.android.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.os.Looper;
import android.webkit.WebView;

import com.brarolia.library.EdenApi;
import com.brarolia.library.middle.MiddleLayer;
import com.brarolia.library.protocol.LockCommands;
import com.brarolia.library.protocol.PacketBuilder;
import com.brarolia.library.service.BleService;
import com.dormevio.zhiyue.android.LocalAppServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.json.JsonParser;
import com.dormevio.zhiyue.android.view.activity.UnlockJsApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.UUID;

/** The page's "unlock" starts the lock service: it fetches the user's keys and opens a lock that comes into range. */
@RunWith(RobolectricTestRunner.class)
public class LekaiUnlockServiceTest {

    /**
     * The same sixteen bytes as the aeskey in setUp's key answer, so packets the service encrypts
     * with the synced key decrypt with this one.
     */
    static final byte[] KEY = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    /**
     * The session key that the simulated lock returns in its first reply; later packets in both
     * directions use it.
     */
    static final byte[] SESSION = {16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};

    final LocalAppServer keyServer = new LocalAppServer();
    /**
     * Used only on the lock's side of the exchange, to encrypt its replies and decrypt what the
     * service writes.
     */
    final PacketBuilder lock = new PacketBuilder();
    ZhiyueApplication app;

    @Before
    public void setUp() throws Exception {
        app = ZhiyueApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleService ble = Robolectric.setupService(BleService.class);
        // Robolectric returns this binder when BleService is bound, so the service talks to the
        // instance set up above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), ble.onBind(null));
        // start returns the server's host and port, which become the library's server base for
        // this test.
        System.setProperty("brarolia.server", "http://" + keyServer.start() + "/");
        keyServer.answer("/key/sync", "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"k1\",\"mac\":\"AABBCCDDEEFF\","
                + "\"cipher_id\":\"C0FFEE000001\",\"aeskey\":\"00CF3BA3E3CC6CC2887CA4115725F521\",\"rssi\":-70}]}");
        // The user's asInfo accId is the value the key sync sends as user_id, as the test checks.
        app.getZhiyueModel().getUserManager().setUser(JsonParser.parseObject(
                "{\"id\":\"u7\",\"asInfo\":{\"accId\":\"acc7\",\"token\":\"tk7\"}}", User.class));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("brarolia.server");
        keyServer.stop();
        // the lock library's singletons belong to this test's application
        for (Class<?> c : new Class<?>[]{EdenApi.class, MiddleLayer.class}) {
            // The field is private and static, so reflection sets it to null; the next test then
            // gets new instances built with its own application.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void aLockInRangeIsOpenedWithTheUsersKey() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new UnlockJsApi(page, new WebView(page)).doJsApi();
        LekaiUnlockService service = Robolectric.buildService(LekaiUnlockService.class,
                shadowOf(page).getNextStartedService()).create().startCommand(0, 1).get();
        // Both conditions must hold: the key request reached the server, and the service marked
        // itself started.
        assertTrue(LocalAppServer.await(() -> keyServer.request("/key/sync") != null && service.isStarted));
        assertTrue(keyServer.request("/key/sync").contains("user_id=acc7"));
        // with the keys stored the service looks for locks
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        assertTrue(LocalAppServer.await(() -> !scanner.getScanCallbacks().isEmpty()));

        // the lock advertises: brand 2, protocol 3, no time to set, its cipher id
        ScanCallback scan = scanner.getScanCallbacks().iterator().next();
        // This address is the key's mac AABBCCDDEEFF written with colons, which lets the service
        // match the device to the synced key.
        BluetoothDevice door = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        byte[] advertisement = {18, (byte) 0xFF, 0x34, 0x12, 2, 3, 0,
                (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 1, 9, 8, 7, 6, 5, 4};
        // The scan result goes straight to the service's callback. Idling the main looper then
        // runs what the service posted, which stores the device and opens a GATT connection.
        scan.onScanResult(1, new ScanResult(door, ScanRecord.parseFromBytes(advertisement), -60, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        // The seen lock is stored in the user settings as JSON that holds its mac.
        assertTrue(app.getUserSettings().getLockDevices().contains("\"mac\":\"AA:BB:CC:DD:EE:FF\""));

        // The device shadow records the service's connectGatt call, and the first recorded GATT is
        // the connection the test answers.
        BluetoothGatt gatt = ((ShadowBluetoothDevice) Shadow.extract(door)).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        // The lock's service is added before notifyConnection, so service discovery after the
        // connection finds it.
        shadowGatt.addDiscoverableService(lockService());
        shadowGatt.notifyConnection(door.getAddress());
        shadowOf(Looper.getMainLooper()).idle();

        // the lock accepts the user's key and opens
        assertArrayEquals(new byte[]{0, 1, 2}, Arrays.copyOf(lock.decrypt(shadowGatt.getLatestWrittenBytes(), KEY), 3));
        answer(gatt, lock.encrypt(lock.merge(new byte[]{0, 1, 0}, SESSION), KEY));
        // From here on the service encrypts with the session from that reply. Its next write
        // decrypts with SESSION and starts with 1,1, and the lock replies 1,1,0.
        assertArrayEquals(new byte[]{1, 1}, Arrays.copyOf(lock.decrypt(shadowGatt.getLatestWrittenBytes(), SESSION), 2));
        answer(gatt, lock.encrypt(new byte[]{1, 1, 0}, SESSION));
        // then it tells its battery level
        assertArrayEquals(new byte[]{1, 4}, Arrays.copyOf(lock.decrypt(shadowGatt.getLatestWrittenBytes(), SESSION), 2));
        // The lock's 1,4 reply carries 80 as its last byte. After it, the service has recorded an
        // unlock time under the lock's address.
        answer(gatt, lock.encrypt(new byte[]{1, 4, 0, 80}, SESSION));
        assertTrue(service.lastUnlockTimes.containsKey("AA:BB:CC:DD:EE:FF"));

        // seen again at once, the open lock is left alone
        scan.onScanResult(1, new ScanResult(door, ScanRecord.parseFromBytes(advertisement), -60, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        // The device still has one GATT client: the repeated advertisement, right after the
        // recorded unlock, opened no new connection.
        assertEquals(1, ((ShadowBluetoothDevice) Shadow.extract(door)).getBluetoothGatts().size());
    }

    /**
     * Plays one lock reply. It first reports the service's pending write on fff1 as successful,
     * then puts the packet on the notify characteristic fff2 and reports it changed. Finally it
     * idles the main looper so the service handles the reply before the next assertion.
     */
    void answer(BluetoothGatt gatt, byte[] packet) {
        BluetoothGattCallback callback = ((ShadowBluetoothGatt) Shadow.extract(gatt)).getGattCallback();
        BluetoothGattService service = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
        callback.onCharacteristicWrite(gatt, service.getCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")),
                BluetoothGatt.GATT_SUCCESS);
        BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"));
        notify.setValue(packet);
        callback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the GATT service the lock offers: a writable fff1 and two notifying characteristics,
     * fff2 and fff3. Each notifying one carries a client configuration descriptor so notifications
     * can be enabled on it.
     */
    static BluetoothGattService lockService() {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        for (String uuid : new String[]{"0000fff2-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb"}) {
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new android.bluetooth.BluetoothGattDescriptor(LockCommands.CLIENT_CHARACTERISTIC_CONFIG,
                    android.bluetooth.BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
        }
        return service;
    }
}
