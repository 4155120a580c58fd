package cn.zenbedex.android.deviceid.fetch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import cn.zenbedex.android.shell.strings.StringDecoder;

public abstract class RemoteInterfaceStub extends Binder implements RemoteIdInterface
{
    public static RemoteIdInterface asInterface(IBinder obj)
    {
        if (obj == null)
        {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(StringDecoder.decode("", "", ""));
        if (iin != null && iin instanceof RemoteIdInterface)
        {
            return (RemoteIdInterface) iin;
        }
        return new RemoteIdProxy(obj);
    }
}
