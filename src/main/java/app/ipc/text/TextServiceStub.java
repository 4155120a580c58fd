package app.ipc.text;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

public abstract class TextServiceStub extends Binder implements TextService {
    private static final String DESCRIPTOR = StringDecoder.decode("", "", "");
    static final int TRANSACTION_CONVERTTEXT = 3;
    static final int TRANSACTION_GETTEXT = 1;
    static final int TRANSACTION_PROCESSTEXT = 2;

    public static TextService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", "", ""));
        if (queryLocalInterface == null || !(queryLocalInterface instanceof TextService)) {
            return new TextServiceProxy(iBinder);
        }
        return (TextService) queryLocalInterface;
    }

    public static TextService getDefaultImpl() {
        return TextServiceProxy.sDefaultImpl;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String text;
        String decode = StringDecoder.decode("", "", "");
        if (i == INTERFACE_TRANSACTION) {
            parcel2.writeString(decode);
            return true;
        } else if (i != TRANSACTION_GETTEXT) {
            if (i != TRANSACTION_PROCESSTEXT) {
                if (i != TRANSACTION_CONVERTTEXT) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel.enforceInterface(decode);
                text = convertText(parcel.readString());
            } else {
                parcel.enforceInterface(decode);
                text = processText(parcel.readString());
            }
        } else {
            parcel.enforceInterface(decode);
            text = getText();
        }
        parcel2.writeNoException();
        parcel2.writeString(text);
        return true;
    }
}
