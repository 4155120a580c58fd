package cn.zenbedex.android.deviceid.fetch;

import android.content.Context;

import cn.zenbedex.android.device.service.BaseDeviceIdProvider;
import cn.zenbedex.android.device.service.ServiceListener;

public class CompositeIdReader extends BaseDeviceIdProvider
{
    private final ReflectIdFetcher delegate;
    
    public CompositeIdReader(Context context, ServiceListener listener)
    {
        super(context, listener);
        delegate = new ReflectIdFetcher(context, listener);
    }
    
    // A fetcher whose service or provider is ready hands itself to the listener
    public static void notifyBound(BaseDeviceIdProvider provider)
    {
        provider.listener.onConnected(provider);
    }
    
    @Override
    public String getFirstId()
    {
        if (delegate != null)
        {
            return delegate.getFirstId();
        }
        return null;
    }
    
    @Override
    public String getSecondId()
    {
        if (delegate != null)
        {
            return delegate.getSecondId();
        }
        return null;
    }
    
    @Override
    public String getThirdId()
    {
        if (delegate != null)
        {
            return delegate.getThirdId();
        }
        return null;
    }
}
