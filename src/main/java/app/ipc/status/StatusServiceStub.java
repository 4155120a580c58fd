package app.ipc.status;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

public abstract class StatusServiceStub extends Binder implements StatusService {
    private static final String DESCRIPTOR = StringDecoder.decode("", "", "");
    static final int TRANSACTION_GETLABEL = 5;
    static final int TRANSACTION_GETMODE = 3;
    static final int TRANSACTION_GETSTATE = 2;
    static final int TRANSACTION_GETVERSION = 4;
    static final int TRANSACTION_ISACTIVE = 1;

    public static StatusService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(StringDecoder.decode("", "", ""));
        if (queryLocalInterface == null || !(queryLocalInterface instanceof StatusService)) {
            return new StatusServiceProxy(iBinder);
        }
        return (StatusService) queryLocalInterface;
    }

    public static StatusService getDefaultImpl() {
        return StatusServiceProxy.sDefaultImpl;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String state;
        String decode = StringDecoder.decode("", "", "");
        if (i == INTERFACE_TRANSACTION) {
            parcel2.writeString(decode);
            return true;
        } else if (i == TRANSACTION_ISACTIVE) {
            parcel.enforceInterface(decode);
            boolean isActive = isActive();
            parcel2.writeNoException();
            parcel2.writeInt(isActive ? TRANSACTION_ISACTIVE : 0);
            return true;
        } else if (i == TRANSACTION_GETSTATE) {
            parcel.enforceInterface(decode);
            state = getState();
        } else if (i == TRANSACTION_GETMODE) {
            parcel.enforceInterface(decode);
            state = getMode();
        } else if (i == TRANSACTION_GETVERSION) {
            parcel.enforceInterface(decode);
            state = getVersion();
        } else if (i != TRANSACTION_GETLABEL) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface(decode);
            state = getLabel();
        }
        parcel2.writeNoException();
        parcel2.writeString(state);
        return true;
    }
}
