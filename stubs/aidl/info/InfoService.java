// Stand-in for the device-info service that cn/zenbedex binds: the AIDL interface, as the aidl tool writes it.
package aidl.info;

import android.os.IInterface;
import android.os.RemoteException;

public interface InfoService extends IInterface {
    String getSerialNumber() throws RemoteException;

    String getDeviceId() throws RemoteException;

    String getVersionName() throws RemoteException;
}
