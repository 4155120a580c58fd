/*
 * Checks that FtFingerUtils, once FtFingerApp is initialised, produces a 36-character lowercase
 * hex device finger. The test expects it stored encrypted in the FtDeviceFinger preferences under
 * device_finger. It decrypts that stored copy with AESCryptUtils and expects a second call to
 * return the same value.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.wellatro.yac.ftdevicefinger.core.FtFingerApp;
import com.wellatro.yac.ftdevicefinger.core.scrypt.AESCryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FtFingerUtilsTest {

    @Test
    public void makesStoresAndReusesTheDeviceFinger() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FtFingerApp.INSTANCE.init(context);

        String finger = FtFingerUtils.INSTANCE.getDeviceFinger();

        // two check bytes in hex, then the 32-character MD5 of the device id
        assertTrue(finger, finger.matches("[0-9a-f]{36}"));
        String stored = context.getSharedPreferences("FtDeviceFinger", Context.MODE_PRIVATE)
                .getString("device_finger", "");
        // The stored copy is not the plain finger; only after decryption does it match.
        assertEquals(finger, AESCryptUtils.decrypt("AES_KEY_PLACEHOLDER", stored));
        // A second call returns the stored finger rather than making a new one.
        assertEquals(finger, FtFingerUtils.INSTANCE.getDeviceFinger());
    }
}
