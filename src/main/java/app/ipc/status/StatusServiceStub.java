package app.ipc.status;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.xxx00xxoxo;

public abstract class StatusServiceStub extends Binder implements StatusService {
    private static final String DESCRIPTOR = xxx00xxoxo.xxxooxxooxo0oo00("", "", "");
    static final int TRANSACTION_GETLABEL = 5;
    static final int TRANSACTION_GETMODE = 3;
    static final int TRANSACTION_GETSTATE = 2;
    static final int TRANSACTION_GETVERSION = 4;
    static final int TRANSACTION_ISACTIVE = 1;

    public static StatusService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(xxx00xxoxo.xxxooxxooxo0oo00("", "", ""));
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
        String decode = xxx00xxoxo.xxxooxxooxo0oo00("", "", "");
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
