package app.ipc.flag;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

public abstract class FlagServiceStub extends Binder implements FlagService {
    private static final String DESCRIPTOR = StringDecoder.decode("", "", "");
    static final int TRANSACTION_GETNAME = 1;
    static final int TRANSACTION_ISENABLED = 2;

    public static FlagService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", "", ""));
        if (queryLocalInterface == null || !(queryLocalInterface instanceof FlagService)) {
            return new FlagServiceProxy(iBinder);
        }
        return (FlagService) queryLocalInterface;
    }

    public static FlagService getDefaultImpl() {
        return FlagServiceProxy.sDefaultImpl;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String decode = StringDecoder.decode("", "", "");
        if (i != INTERFACE_TRANSACTION) {
            if (i == TRANSACTION_GETNAME) {
                parcel.enforceInterface(decode);
                String name = getName();
                parcel2.writeNoException();
                parcel2.writeString(name);
                return true;
            } else if (i != TRANSACTION_ISENABLED) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel.enforceInterface(decode);
                boolean isEnabled = isEnabled();
                parcel2.writeNoException();
                if (isEnabled) {
                    i = TRANSACTION_GETNAME;
                } else {
                    i = 0;
                }
                parcel2.writeInt(i);
                return true;
            }
        } else {
            parcel2.writeString(decode);
            return true;
        }
    }
}
