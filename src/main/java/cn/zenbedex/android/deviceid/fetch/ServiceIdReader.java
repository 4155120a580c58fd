package cn.zenbedex.android.deviceid.fetch;

import android.content.Context;

import cn.zenbedex.android.device.service.BaseDeviceIdProvider;
import cn.zenbedex.android.device.service.IdServiceClient;
import cn.zenbedex.android.device.service.ServiceListener;

/**
 * 使用IdServiceClient重新包装的获取ID的实现
 */
public class ServiceIdReader extends BaseDeviceIdProvider
{
    private final IdServiceClient serviceReader;
    
    public ServiceIdReader(Context context, ServiceListener listener)
    {
        super(context, listener);
        IdServiceClient.startService(context, resolvePackageName());
        serviceReader = new IdServiceClient(context, listener);
    }
    
    @Override
    public String getFirstId()
    {
        if (serviceReader != null)
        {
            return serviceReader.getFirstId();
        }
        return null;
    }
    
    @Override
    public String getSecondId()
    {
        if (serviceReader != null)
        {
            return serviceReader.getSecondId();
        }
        return null;
    }
    
    @Override
    public String getThirdId()
    {
        if (serviceReader != null)
        {
            return serviceReader.getThirdId();
        }
        return null;
    }
}
