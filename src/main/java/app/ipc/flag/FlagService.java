package app.ipc.flag;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagService extends IInterface {
    String getName() throws RemoteException;

    boolean isEnabled() throws RemoteException;
}
