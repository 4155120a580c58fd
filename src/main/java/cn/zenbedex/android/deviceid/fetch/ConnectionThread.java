package cn.zenbedex.android.deviceid.fetch;

import cn.zenbedex.android.device.service.ServiceListener;

class ConnectionThread extends Thread
{
    final ReflectIdFetcher owner;

    final ServiceListener connection;

    ConnectionThread(ReflectIdFetcher fetcher, ServiceListener conn)
    {
        super();
        owner = fetcher;
        connection = conn;
    }

    @Override
    public void run()
    {
        connection.onConnected(owner);
    }
}
