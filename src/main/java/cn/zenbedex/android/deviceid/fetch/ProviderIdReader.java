package cn.zenbedex.android.deviceid.fetch;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.zenbedex.android.device.service.BaseDeviceIdProvider;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

public class ProviderIdReader extends BaseDeviceIdProvider
{
    private static final Uri PROVIDER_URI = Uri.parse(StringDecoder.decode("", "", ""));
    
    private boolean providerAvailable;
    
    public ProviderIdReader(Context context, ServiceListener listener)
    {
        super(context, listener);
        providerAvailable = checkProviderAvailable();
        listener.onConnected(this);
    }
    
    private String getAppPackageName()
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null && !TextUtils.isEmpty(applicationInfo.packageName))
        {
            return applicationInfo.packageName;
        }
        else
        {
            return context.getPackageName();
        }
    }
    
    private boolean checkProviderAvailable()
    {
        final String INVOKE_PING_METHOD = StringDecoder.decode("", "", "");
        final String INVOKE_RESULT_ALIVE_STATE = StringDecoder.decode("", "", "");
        try
        {
            Bundle result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                result = client.call(INVOKE_PING_METHOD, null, null);
                if (client != null)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        client.close();
                    }
                    else
                    {
                        client.release();
                    }
                }
            }
            else
            {
                result = context.getContentResolver().call(PROVIDER_URI, INVOKE_PING_METHOD, null, null);
            }
            if (result.getInt(StringDecoder.decode("", "", ""), -1) == 0)
            {
                return result.getBoolean(INVOKE_RESULT_ALIVE_STATE, true);
            }
        }
        catch (Exception e)
        {
            logError(e);
        }
        return false;
    }
    
    private String queryProvider(String invokeMethod, String invokeResultKey, String invokeArg)
    {
        try
        {
            Bundle result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
                result = client.call(invokeMethod, invokeArg, null);
                if (client != null)
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    {
                        client.close();
                    }
                    else
                    {
                        client.release();
                    }
                }
            }
            else
            {
                result = context.getContentResolver().call(PROVIDER_URI, invokeMethod, invokeArg, null);
            }
            if (result.getInt(StringDecoder.decode("", "", ""), -1) == 0)
            {
                return result.getString(invokeResultKey);
            }
        }
        catch (Exception e)
        {
            logError(e);
        }
        return null;
    }
    
    @Override
    public String getFirstId()
    {
        if (!providerAvailable)
        {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
        return queryProvider(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""), null);
    }
    
    @Override
    public String getSecondId()
    {
        if (!providerAvailable)
        {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
        return queryProvider(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""), getAppPackageName());
    }
    
    @Override
    public String getThirdId()
    {
        if (!providerAvailable)
        {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
        return queryProvider(StringDecoder.decode("", "", ""), StringDecoder.decode("", "", ""), getAppPackageName());
    }
}
