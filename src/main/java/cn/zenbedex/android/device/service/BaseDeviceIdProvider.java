package cn.zenbedex.android.device.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import cn.zenbedex.android.shell.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDeviceIdProvider implements DeviceIdSource {

    private static final String TAG = StringDecoder.decode("", "", "");
    public ServiceListener listener;
    protected Context context;

    private List logs = new ArrayList();

    public BaseDeviceIdProvider(Context context, ServiceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected String resolvePackageName() {
        ApplicationInfo appInfo = context.getApplicationInfo();
        if (appInfo != null) {
            String pkgName = appInfo.packageName;
            if (!TextUtils.isEmpty(pkgName)) {
                return pkgName;
            }
        }

        return context.getPackageName();
    }


    @Override
    public void reset() {}

    @Override
    public String getLog() {
        StringBuilder sb = new StringBuilder();
        for (String log : (List<String>) logs) {
            sb.append(log).append('\n');
        }
        return sb.toString();
    }

    public void logError(Exception e) {
        logs.add(StringDecoder.decode("", "", "") + e);
    }

    public void log(String msg) {
        logs.add(msg);
    }
}
