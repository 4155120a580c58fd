package app.ipc.status;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

class StatusServiceProxy implements StatusService {
    // Used when the remote binder does not handle a transaction
    public static StatusService sDefaultImpl;
    private IBinder mRemote;

    StatusServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public boolean isActive() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            boolean z = false;
            if (!this.mRemote.transact(StatusServiceStub.TRANSACTION_ISACTIVE, obtain, obtain2, 0) && StatusServiceStub.getDefaultImpl() != null) {
                boolean isActive = StatusServiceStub.getDefaultImpl().isActive();
                return isActive;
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

    @Override
    public String getState() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            if (this.mRemote.transact(StatusServiceStub.TRANSACTION_GETSTATE, obtain, obtain2, 0) || StatusServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String state = StatusServiceStub.getDefaultImpl().getState();
            return state;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String getLabel() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            if (this.mRemote.transact(StatusServiceStub.TRANSACTION_GETLABEL, obtain, obtain2, 0) || StatusServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String label = StatusServiceStub.getDefaultImpl().getLabel();
            return label;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String getMode() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            if (this.mRemote.transact(StatusServiceStub.TRANSACTION_GETMODE, obtain, obtain2, 0) || StatusServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String mode = StatusServiceStub.getDefaultImpl().getMode();
            return mode;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String getVersion() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            if (this.mRemote.transact(StatusServiceStub.TRANSACTION_GETVERSION, obtain, obtain2, 0) || StatusServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String version = StatusServiceStub.getDefaultImpl().getVersion();
            return version;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
