package cn.zenbedex.android.deviceid.fetch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import aidl.query.QueryService;
import aidl.query.QueryStub;
import cn.zenbedex.android.device.service.BaseServiceConnector;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

public class RemoteIdService extends BaseServiceConnector
{
    private static QueryService remoteService;
    
    public RemoteIdService(Context context, ServiceListener listener)
    {
        super(context, listener);
    }
    
    @Override
    public String getFirstId()
    {
        if (remoteService == null)
        {
            return null;
        }
        try
        {
            return remoteService.getName();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public String getSecondId()
    {
        if (remoteService == null)
        {
            return null;
        }
        try
        {
            return remoteService.getNameFor(context.getPackageName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    public String getThirdId()
    {
        if (remoteService == null)
        {
            return null;
        }
        try
        {
            return remoteService.resolve(context.getPackageName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    
    @Override
    protected Intent createIntent()
    {
        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""));
        return intent;
    }
    
    @Override
    protected void onServiceBound(ComponentName name, IBinder binder)
    {
        remoteService = QueryStub.asInterface(binder);
        listener.onConnected(this);
    }
}
