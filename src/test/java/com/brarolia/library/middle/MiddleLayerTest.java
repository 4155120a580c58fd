/*
 * Robolectric tests of MiddleLayer: key sync against an HTTP server, local key storage, and
 * scanning for and connecting to a lock. The sync test runs a loopback HttpServer on a free port
 * and passes its URL to the layer through the brarolia.server system property. The Bluetooth test
 * binds a BleService built by Robolectric and drives the scan and GATT callbacks through shadows.
 * setUp grants scan and connect permissions and enables the adapter before each test.
 */
package com.brarolia.library.middle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.os.Looper;

import com.brarolia.library.api.OnConnectCallback;
import com.brarolia.library.api.OnSyncUserKeysCallback;
import com.brarolia.library.module.Device;
import com.brarolia.library.module.LocalKey;
import com.brarolia.library.protocol.LockCommands;
import com.brarolia.library.service.BleService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MiddleLayerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        // MiddleLayer is a process-wide singleton; each test starts with its own.
        Field instance = MiddleLayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void syncUserKeysReplacesLocalKeysWithServerKeys() throws Exception {
        final String[] form = new String[1];
        // Port 0 on the loopback address lets the system choose a free port, which is read back
        // later through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler keeps the raw request body in form[0], so the test can check the form fields
        // after the latch releases.
        server.createContext("/key/sync", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // InputStream.transferTo needs Java 9 or later on the test JVM.
            in.transferTo(body);
            form[0] = body.toString(StandardCharsets.UTF_8.name());
            byte[] answer = ("{\"code\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"k1\",\"mac\":\"AABBCCDDEEFF\","
                    + "\"cipher_id\":\"C0FFEE000001\",\"aeskey\":\"00CF3BA3E3CC6CC2887CA4115725F521\","
                    + "\"rssi\":-70,\"model\":\"ISH-1\"}]}").getBytes(StandardCharsets.UTF_8);
            // The length sent in the headers matches the body exactly, and closing the response
            // stream ends the exchange.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The property is cleared in finally, so later tests do not see this server URL.
        System.setProperty("brarolia.server", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            MiddleLayer layer = MiddleLayer.getInstance(app);
            final int[] code = {0};
            // Both callbacks count down, so the wait ends on success or on failure. A failure
            // leaves code[0] at 0, and the 200 check then fails.
            final CountDownLatch done = new CountDownLatch(1);
            layer.syncUserKeys("u1", "token1", "", new OnSyncUserKeysCallback() {
                @Override
                public void syncResponse(int c, String msg) {
                    code[0] = c;
                    done.countDown();
                }

                @Override
                public void syncFailed(Throwable e) {
                    done.countDown();
                }
            });
            // await returns false if neither callback ran within 10 s.
            assertTrue(done.await(10, TimeUnit.SECONDS));

            assertEquals(200, code[0]);
            assertTrue(form[0].contains("user_id=u1"));
            List<LocalKey> keys = layer.getLocalKeys();
            assertEquals(1, keys.size());
            assertEquals("k1", keys.get(0).getId());
            assertEquals("C0FFEE000001", keys.get(0).getCipherId());
            assertEquals("00CF3BA3E3CC6CC2887CA4115725F521", keys.get(0).getAeskey());
            assertEquals(-70, keys.get(0).getRssi());
            // The server record has no device-type field; the stored key is expected to report
            // "6".
            assertEquals("6", keys.get(0).getDeviceType());

            // clearKeys must leave the local store empty.
            layer.clearKeys();
            assertEquals(0, layer.getLocalKeys().size());
        } finally {
            System.clearProperty("brarolia.server");
            server.stop(0);
        }
    }

    @Test
    public void savingAStoredKeyAgainKeepsOnlyTheNewRecord() {
        MiddleLayer layer = MiddleLayer.getInstance(app);
        ArrayList<LocalKey> keys = new ArrayList<>();
        LocalKey key = new LocalKey();
        key.setId("k1");
        key.setMac("AABBCCDDEEFF");
        // The same LocalKey object is saved twice with a changed end time; afterwards the store
        // must hold a single record carrying the later value, 2000.
        key.setValidEnd(1000L);
        keys.add(key);
        layer.saveKeys(keys);
        key.setValidEnd(2000L);
        layer.saveKeys(keys);

        List<LocalKey> stored = layer.getLocalKeys();
        assertEquals(1, stored.size());
        assertEquals(2000L, stored.get(0).getValidEnd());
    }

    @Test
    public void startScanFindsLockAndConnectReportsItOnceServicesAreFound() {
        BleService service = Robolectric.setupService(BleService.class);
        // Binding to BleService is answered with this service's own binder, so the layer works
        // with the same instance the test checks at the end.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class), service.onBind(null));
        MiddleLayer layer = MiddleLayer.getInstance(app);
        final boolean[] ready = {false};
        layer.setReadyListener(() -> ready[0] = true);
        // Idling the main looper delivers the bind; the ready listener must have fired by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ready[0]);

        final List<Device> found = new ArrayList<>();
        layer.startScan(found::add);
        // Takes the callback the layer registered with the shadow scanner, so that scan results
        // can be fed to it directly.
        ScanCallback scan = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        BluetoothDevice lock = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF");
        // manufacturer data: brand 2, protocol 3, needs its time set, cipher id, random bytes
        byte[] advertisement = {18, (byte) 0xFF, 0x34, 0x12, 2, 3, 1,
                (byte) 0xC0, (byte) 0xFF, (byte) 0xEE, 0, 0, 1, 9, 8, 7, 6, 5, 4};
        // Feeds one result with RSSI -60. The found list must then hold exactly one Device parsed
        // from this record.
        scan.onScanResult(1, new ScanResult(lock, ScanRecord.parseFromBytes(advertisement), -60, 0L));

        assertEquals(1, found.size());
        Device device = found.get(0);
        assertEquals("AA:BB:CC:DD:EE:FF", device.getLockMac());
        assertEquals("C0FFEE000001", device.getCipherId());
        assertEquals("2", device.getLockBrand());
        assertEquals(3, device.getProtocolVersion());
        assertEquals(1, device.isNeedSettingTime());
        assertEquals(-60, device.getRssi());

        final Device[] connected = new Device[1];
        layer.connect(device, 5000, new OnConnectCallback() {
            @Override
            public void connectSuccess(Device d) {
                connected[0] = d;
            }

            @Override
            public void connectError(int code, String msg) {
            }
        });
        // connect must have opened one GATT client on the lock device; its shadow is used to offer
        // the lock service and to report the connection.
        BluetoothGatt gatt = ((ShadowBluetoothDevice) Shadow.extract(lock)).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        // The service is added before the connection is reported, so that discovery after
        // connecting can find it.
        shadowGatt.addDiscoverableService(lockService());
        shadowGatt.notifyConnection(lock.getAddress());
        shadowOf(Looper.getMainLooper()).idle();

        // Both the callback and the service must hold the very Device the scan produced, not a
        // copy.
        assertSame(device, connected[0]);
        assertSame(device, service.getConnectedDevice());
    }

    /**
     * Builds one writable characteristic and two notifying ones. Each notifying characteristic
     * carries the client configuration descriptor, so notifications can be enabled on it.
     */
    static BluetoothGattService lockService() {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        for (String uuid : new String[]{"0000fff2-0000-1000-8000-00805f9b34fb", "0000fff3-0000-1000-8000-00805f9b34fb"}) {
            BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            notify.addDescriptor(new BluetoothGattDescriptor(LockCommands.CLIENT_CHARACTERISTIC_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(notify);
        }
        return service;
    }
}
