package cn.zenbedex.android.deviceid.fetch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.ipc.status.StatusService;
import app.ipc.status.StatusServiceStub;
import cn.zenbedex.android.device.service.BaseServiceConnector;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

public class IdServiceClient extends BaseServiceConnector {

    private static final String SERVICE_ACTION = StringDecoder.decode("", "", "");
    private StatusService service;

    public IdServiceClient(Context context, ServiceListener listener) {
        super(context, listener);
    }

    @Override
    public String getFirstId() {
        if (service != null) {
            try {
                return service.getMode();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getSecondId() {
        if (service != null) {
            try {
                return service.getLabel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    @Override
    public String getThirdId() {
        if (service != null) {
            try {
                return service.getVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }



    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(StringDecoder.decode("", "", ""));
        // Explicit component so the intent resolves to the service
        ComponentName componentName = new ComponentName(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
        intent.setComponent(componentName);
        return intent;
    }

    @Override
    protected void onServiceBound(ComponentName name, IBinder binder) {
        service = StatusServiceStub.asInterface(binder);
        listener.onConnected(this);
    }
}
