package app.ipc.status;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusService extends IInterface {
    String getLabel() throws RemoteException;

    String getMode() throws RemoteException;

    String getState() throws RemoteException;

    String getVersion() throws RemoteException;

    boolean isActive() throws RemoteException;
}
