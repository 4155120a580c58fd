package cn.zenbedex.android.deviceid.fetch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.ipc.flag.FlagService;
import app.ipc.flag.FlagServiceStub;
import cn.zenbedex.android.device.service.BaseServiceConnector;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

/**
 * AIDL service-based ID fetcher.
 * Binds to a service and invokes methods on the
 * FlagService interface to read an ID.
 */
public class ServiceIdFetcher extends BaseServiceConnector {

    private static final String SERVICE_ACTION = StringDecoder.decode(
            "",
            "",
            "");
    private static final char[] HEX_UPPER = new char[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};
    private static final char[] HEX_LOWER = new char[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62, 0x63, 0x64, 0x65, 0x66};

    private FlagService service;

    public ServiceIdFetcher(Context ctx, ServiceListener listener) {
        super(ctx, listener);
        bindService();
    }

    private FlagService getService() {
        if (service != null) {
            return service;
        }
        return null;
    }

    @Override
    public String getFirstId() {
        FlagService svc = getService();
        if (svc != null) {
            try {
                String firstId = svc.getName();
                svc.isEnabled();
                return firstId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getSecondId() {
        return null;
    }

    @Override
    public String getThirdId() {
        return null;
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode(
                "",
                "",
                ""));
        intent.setPackage(StringDecoder.decode(
                "",
                "",
                ""));
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder binder) {
        service = FlagServiceStub.asInterface(binder);
        CompositeIdReader.notifyBound(this);
    }
}
