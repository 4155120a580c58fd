package app.ipc.text;

import android.os.IInterface;
import android.os.RemoteException;

public interface TextService extends IInterface {
    String convertText(String str) throws RemoteException;

    String getText() throws RemoteException;

    String processText(String str) throws RemoteException;
}
