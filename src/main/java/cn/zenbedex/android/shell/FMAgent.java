package cn.zenbedex.android.shell;

import android.content.Context;

import cn.zenbedex.android.bugly.AppContextHolder;
import cn.zenbedex.android.bugly.util.Base64Encoder;
import cn.zenbedex.android.collect.DeviceInfo;
import cn.zenbedex.android.collect.DeviceInfoCollector;
import cn.zenbedex.android.collect.DeviceInfoListener;

/**
 * The app's entry point: onEvent hands back a token made of the device identifiers collected so far.
 * The first call starts the collection.
 */
public class FMAgent {

    private static boolean started = false;
    private static DeviceInfo deviceInfo;

    public static String onEvent(Context context) {
        AppContextHolder.init(context);
        if (!started) {
            started = true;
            DeviceInfoCollector.getInstance().start(context, new DeviceInfoListener() {
                @Override
                public void onResult(DeviceInfo info) {
                    deviceInfo = info;
                }
            });
        }
        if (deviceInfo == null) {
            return "";
        }
        return new String(Base64Encoder.encode(deviceInfo.toJson().toString().getBytes()));
    }
}
