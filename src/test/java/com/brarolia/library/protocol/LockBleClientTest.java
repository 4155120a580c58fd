/*
 * Drives LockBleClient over a Robolectric shadow GATT while PacketBuilder plays the lock. Each
 * test starts a command, decrypts what the client wrote and feeds encrypted replies back through
 * parseResponse. Every command begins with an authentication packet under the stored key. The
 * lock's acceptance carries a session key, and the command and its reply then use that key.
 * Results are caught in arrays that the callbacks fill.
 */
package com.brarolia.library.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.brarolia.library.middle.CommonResultCallback;
import com.brarolia.library.middle.DeleteKeyCallback;
import com.brarolia.library.middle.DeleteKeyResultCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class LockBleClientTest {
    /**
     * Key passed to every command; the authentication packet and the lock's reply to it are
     * encrypted with it.
     */
    private static final byte[] KEY = {0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0C, 0x0D, 0x0E, 0x0F};
    /**
     * Session key the fake lock returns on acceptance; the command that follows and its reply are
     * encrypted with it.
     */
    private static final byte[] SESSION = {0x10, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x19, 0x1A, 0x1B, 0x1C, 0x1D, 0x1E, 0x1F};

    private final PacketBuilder lock = new PacketBuilder();
    private LockBleClient client;
    private ShadowBluetoothGatt shadowGatt;
    /**
     * Kept so that replies can be handed to parseResponse as notifications from this
     * characteristic.
     */
    private BluetoothGattCharacteristic userNotify;

    @Before
    public void setUp() {
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:FF"));
        shadowGatt = Shadow.extract(gatt);
        shadowGatt.setGattCallback(new BluetoothGattCallback() {});
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        userNotify = new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        userNotify.addDescriptor(new BluetoothGattDescriptor(LockCommands.CLIENT_CHARACTERISTIC_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(userNotify);
        shadowGatt.addDiscoverableService(service);
        // Discovery runs before setGatt, so the service is already listed on the gatt the client
        // receives.
        gatt.discoverServices();
        client = new LockBleClient();
        client.setGatt(gatt);
    }

    /**
     * Checks the authentication packet that the client wrote with the stored key, and answers it
     * as the lock does: accepted, with the session key for the next command.
     */
    private void acceptAuthentication(int connectType) {
        // Only the first three plaintext bytes are compared: 0x00, 0x01 and the connect type.
        byte[] auth = lock.decrypt(shadowGatt.getLatestWrittenBytes(), KEY);
        assertArrayEquals(new byte[]{0x00, 0x01, (byte) connectType}, Arrays.copyOf(auth, 3));
        // Status 0x00 in the third byte, followed by SESSION, is the acceptance.
        answer(lock.encrypt(lock.merge(new byte[]{0x00, 0x01, 0x00}, SESSION), KEY));
    }

    private void answer(byte[] packet) {
        // The pending write is reported finished before the reply arrives, the order a device
        // gives them in.
        client.onWriteComplete();
        client.parseResponse(userNotify, packet);
    }

    private byte[] writtenCommand() {
        // Uses SESSION, so it only reads commands written after authentication.
        return lock.decrypt(shadowGatt.getLatestWrittenBytes(), SESSION);
    }

    @Test
    public void unlockSendsOpenCommandUnderSessionKeyAndIgnoresAnswerWithBadCheck() {
        final Object[] result = new Object[2];
        client.normalUserOpen(KEY, new DeleteKeyCallback() {
            @Override
            public void onResult(int code, String msg, int num) {
                result[0] = code;
                result[1] = msg;
            }
        });
        acceptAuthentication(2);
        assertArrayEquals(new byte[]{0x01, 0x01}, Arrays.copyOf(writtenCommand(), 2));

        byte[] opened = lock.encrypt(new byte[]{0x01, 0x01, 0x00}, SESSION);
        byte[] broken = opened.clone();
        // Flipping one bit of the last byte corrupts the reply. No result may be reported for it,
        // and the valid reply that follows must still be taken.
        broken[opened.length - 1] ^= 0x01;
        answer(broken);
        assertNull(result[0]);

        answer(opened);
        // Reply status 0x00 maps to code 0.
        assertEquals(0, result[0]);
        assertEquals("成功", result[1]);
    }

    @Test
    public void deleteKeySendsTypeAndIndexAndReportsLockErrorAsMessage() {
        final Object[] result = new Object[2];
        client.deleteKey(1, 3, KEY, new DeleteKeyResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                result[0] = code;
                result[1] = msg;
            }
        });
        acceptAuthentication(2);
        // Type 1 and index 3 follow the two command bytes, in the order they were passed.
        assertArrayEquals(new byte[]{(byte) 0xF5, 0x0A, 0x01, 0x03}, Arrays.copyOf(writtenCommand(), 4));

        answer(lock.encrypt(new byte[]{(byte) 0xF5, 0x0A, 0x01}, SESSION));
        // Status 0x01 gives code -100 together with the client's message for it.
        assertEquals(-100, result[0]);
        assertEquals("没有操作权限", result[1]);
    }

    @Test
    public void unlockAuthenticatesAgainAfterLockRejectedTheKey() {
        final Object[] result = new Object[1];
        DeleteKeyCallback callback = new DeleteKeyCallback() {
            @Override
            public void onResult(int code, String msg, int num) {
                result[0] = code;
            }
        };
        client.normalUserOpen(KEY, callback);
        // Status 0x02 on the authentication reply, still under KEY, is reported as -12.
        answer(lock.encrypt(new byte[]{0x00, 0x01, 0x02}, KEY));
        assertEquals(-12, result[0]);

        client.normalUserOpen(KEY, callback);
        // The next open sends a fresh authentication packet under KEY instead of reusing a
        // session.
        byte[] auth = lock.decrypt(shadowGatt.getLatestWrittenBytes(), KEY);
        assertArrayEquals(new byte[]{0x00, 0x01, 0x02}, Arrays.copyOf(auth, 3));
    }

    @Test
    public void bindReportsFailureForLockStatusFrom0x80() {
        final Object[] result = new Object[1];
        client.addAdmin(false, "", KEY, new CommonResultCallback() {
            @Override
            public void onResult(int code, String msg, String name, String id, byte[] ikey, String model, int bluetoothFirmwareVersion) {
                result[0] = code;
            }
        });
        // Binding authenticates with connect type 1, where unlock and deletion use 2.
        acceptAuthentication(1);
        assertArrayEquals(new byte[]{0x02, 0x01}, Arrays.copyOf(writtenCommand(), 2));

        // Status 0x81, at or above 0x80, also gives -100.
        answer(lock.encrypt(new byte[]{0x02, 0x01, (byte) 0x81}, SESSION));
        assertEquals(-100, result[0]);
    }
}
