// Stand-in for the id-query service that cn/zenbedex binds: the AIDL interface, as the aidl tool writes it.
package aidl.query;

import android.os.IInterface;
import android.os.RemoteException;

public interface QueryService extends IInterface {
    String getName() throws RemoteException;

    String getNameFor(String packageName) throws RemoteException;

    String resolve(String packageName) throws RemoteException;
}
