package cn.zenbedex.android.deviceid.fetch;

import android.os.IInterface;

public interface RemoteIdInterface  extends IInterface {
}
