package app.ipc.flag;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

class FlagServiceProxy implements FlagService {
    // Used when the remote binder does not handle a transaction
    public static FlagService sDefaultImpl;
    private IBinder mRemote;

    FlagServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public String getName() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            if (this.mRemote.transact(FlagServiceStub.TRANSACTION_GETNAME, obtain, obtain2, 0) || FlagServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String name = FlagServiceStub.getDefaultImpl().getName();
            return name;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            boolean z = false;
            if (!this.mRemote.transact(FlagServiceStub.TRANSACTION_ISENABLED, obtain, obtain2, 0) && FlagServiceStub.getDefaultImpl() != null) {
                boolean isEnabled = FlagServiceStub.getDefaultImpl().isEnabled();
                return isEnabled;
            }
            obtain2.readException();
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
