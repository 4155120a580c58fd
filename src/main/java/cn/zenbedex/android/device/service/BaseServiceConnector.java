package cn.zenbedex.android.device.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.zenbedex.android.shell.strings.StringDecoder;

public abstract class BaseServiceConnector extends BaseDeviceIdProvider {

    private static final String TAG = StringDecoder.decode("", "", "");

    private ServiceConnection connection;

    public BaseServiceConnector(Context context, ServiceListener listener) {
        super(context, listener);
        bindService();
    }

    private void getService() {
        listener.onFailed(this);
    }

    protected ServiceConnection createServiceConnection() {
        return new BoundServiceConnection(this);
    }

    @Override
    public void reset() {
        super.reset();

        if (connection != null && context != null) {
            context.unbindService(connection);
        }

    }

    protected abstract Intent createIntent();

    protected void bindService() {
        Intent intent = createIntent();
        connection = createServiceConnection();
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {

            log(StringDecoder.decode("", "", "") + getClass().getSimpleName());
            Log.d(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));


            getService();
        }
    }

    protected abstract void onServiceBound(ComponentName name, IBinder service);

}
