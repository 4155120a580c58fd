package cn.zenbedex.android.device.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BoundServiceConnection implements ServiceConnection {

    final BaseServiceConnector connector;

    BoundServiceConnection(BaseServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            connector.onServiceBound(name, service);
        } catch (Throwable t) {
            if (connector.listener != null) {
                connector.listener.onFailed(connector);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
