package cn.zenbedex.android.device.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import aidl.info.InfoService;
import aidl.info.InfoStub;
import cn.zenbedex.android.shell.strings.StringDecoder;

public class IdServiceClient extends BaseServiceConnector {

    private static String TAG = StringDecoder.decode("", "", "");

    private InfoService service = null;

    public IdServiceClient(Context context, ServiceListener listener) {
        super(context, listener);
    }

    /**
     * 启动接口
     *
     * @param context context
     */
    public static void startService(Context context, String dataId) {

        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", "", ""),
                StringDecoder.decode("", "", ""));
        intent.setAction(StringDecoder.decode("", "", ""));
        intent.putExtra(StringDecoder.decode("", "", ""), dataId);

        try {
            intent.putExtra(StringDecoder.decode("", "", ""), true);
            if (context.startService(intent) == null) {
                Log.d(TAG, StringDecoder.decode("", "", ""));
            }
        } catch (Throwable e) {
            Log.e(TAG, StringDecoder.decode("", "", ""), e);
        }
    }

    @Override
    public String getFirstId() {
        if (service == null) {
            return null;
        }
        try {
            return service.getSerialNumber();
        } catch (Exception e) {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
    }

    @Override
    public String getSecondId() {
        if (service == null) {
            return null;
        }
        try {
            return service.getDeviceId();
        } catch (Exception e) {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
    }

    @Override
    public String getThirdId() {
        if (service == null) {
            return null;
        }
        try {
            return service.getVersionName();
        } catch (Exception e) {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", "", ""),
                StringDecoder.decode("", "", ""));
        intent.setAction(StringDecoder.decode("", "", ""));


        intent.putExtra(StringDecoder.decode("", "", ""), resolvePackageName());
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder service) {
        this.service = InfoStub.asInterface(service);
        listener.onConnected(this);
    }
}
