/*
 * Collects separate yes/no probes that a caller can combine to judge whether the app runs in an
 * emulator. Some probes check whether fixed paths exist, one compares Build fields with fixed
 * strings, some compare telephony values from DeviceUtils, BasicEquipmentUtils or TelephonyManager
 * with fixed values, and one scans the start of two /proc files for driver names. The methods
 * share only the constant tables, keep no state and can be called in any order; none of them
 * combines results.
 */
package com.wellatro.yac.ftdevicefinger.core.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class EmulatorUtils {

    /**
     * Paths tested by hasPipes; the mere existence of any one of them is enough.
     */
    private static final String[] known_pipes = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };

    private static final String[] known_geny_files = {
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
    };

    private static final String[] known_device_ids = {
            "000000000000000",
            "e21833235b6eef10",
            "012345678912345"
    };

    private static final String[] known_imsi_ids = {
            "310260000000000"
    };

    private static final String[] known_numbers = {
            "15555215554", "15555215556", "15555215558", "15555215560", "15555215562",
            "15555215564", "15555215566", "15555215568", "15555215570", "15555215572",
            "15555215574", "15555215576", "15555215578", "15555215580", "15555215582",
            "15555215584"
    };

    private static final String[] known_qemu_drivers = {"goldfish"};

    private static final String[] known_files = {
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props"
    };

    //是否存在模拟器文件
    public static boolean hasPipes() {
        // Returns on the first path that exists, so the order of the table only affects speed; an
        // empty table gives false.
        for (String pipe : known_pipes) {
            File qemu_socket = new File(pipe);
            if (qemu_socket.exists()) {
                return true;
            }
        }
        return false;
    }

    //是否存在模拟器标志
    public static boolean hasEmulatorBuild() {
        String BOARD = Build.BOARD;
        String BRAND = Build.BRAND;
        String DEVICE = Build.DEVICE;
        String HARDWARE = Build.HARDWARE;
        String MODEL = Build.MODEL;
        String PRODUCT = Build.PRODUCT;

        // compareTo(...) == 0 is an exact, case-sensitive match, so "Generic" would not count; a
        // single matching field makes the whole result true.
        return BOARD.compareTo("unknown") == 0
                || BRAND.compareTo("generic") == 0
                || DEVICE.compareTo("generic") == 0
                || MODEL.compareTo("sdk") == 0
                || PRODUCT.compareTo("sdk") == 0
                || HARDWARE.compareTo("goldfish") == 0;
    }

    //是否存在Geny文件
    public static boolean hasGenyFiles() {
        for (String pipe : known_geny_files) {
            File qemu_socket = new File(pipe);
            if (qemu_socket.exists()) {
                return true;
            }
        }
        return false;
    }

    //是否存在已知设备号
    public static boolean hasKnownDeviceId(Context context) {
        // The IMEI of slot 0 is matched ignoring case; a null IMEI matches nothing, because
        // equalsIgnoreCase(null) returns false.
        String imei = DeviceUtils.INSTANCE.getImei(context, 0);
        for (String known_deviceId : known_device_ids) {
            if (known_deviceId.equalsIgnoreCase(imei)) {
                return true;
            }
        }
        return false;
    }

    //是否存在已知Imsi
    public static boolean hasKnownImsi(Context context) {
        String imsi = BasicEquipmentUtils.imsi(context);
        // A null or empty IMSI skips the loop and returns false.
        if (!TextUtils.isEmpty(imsi)) {
            for (String known_imsi : known_imsi_ids) {
                if (known_imsi.equalsIgnoreCase(imsi)) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否存在已知号码
    public static boolean hasKnownPhoneNumber(Context context) {
        String number = BasicEquipmentUtils.phoneNumber(context);
        // Same rule as the IMSI check: an empty number is never compared and gives false.
        if (!TextUtils.isEmpty(number)) {
            for (String known_number : known_numbers) {
                if (known_number.equalsIgnoreCase(number)) {
                    return true;
                }
            }
        }
        return false;
    }

    //是否存在QEmu驱动
    public static boolean hasQEmuDrivers() {
        File[] Files = {new File("/proc/tty/drivers"), new File("/proc/cpuinfo")};
        for (File file : Files) {
            if (file.exists() && file.canRead()) {
                // Only one read of at most 1024 bytes is done per file, so a driver name that
                // appears later in the file is not seen; if the read throws, the buffer stays
                // zero-filled and the search still runs on it.
                byte[] data = new byte[1024];
                try {
                    InputStream inputStream = new FileInputStream(file);
                    inputStream.read(data);
                    inputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Decoded with the default charset; unused zero bytes become NUL characters, which
                // do not affect contains.
                String driverData = new String(data);
                for (String known_qemu_driver : known_qemu_drivers) {
                    if (driverData.contains(known_qemu_driver)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //是否存在QEmu文件
    public static boolean hasQEmuFiles() {
        for (String pipe : known_files) {
            File qemu_file = new File(pipe);
            if (qemu_file.exists()) {
                return true;
            }
        }
        return false;
    }

    //网络运营商Android
    public static boolean isOperatorNameAndroid(Context context) {
        // The comparison ignores case, so "Android" also matches; a null operator name gives
        // false.
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String operatorName = telephonyManager.getNetworkOperatorName();
        return "android".equalsIgnoreCase(operatorName);
    }

}
