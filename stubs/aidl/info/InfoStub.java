// Stand-in for the device-info service that cn/zenbedex binds: the AIDL stub that serves InfoService from a Binder, as the aidl tool writes it.
package aidl.info;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoStub extends Binder implements InfoService {
    static final String DESCRIPTOR = "aidl.info.InfoService";
    static final int TRANSACTION_GETSERIALNUMBER = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_GETDEVICEID = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_GETVERSIONNAME = IBinder.FIRST_CALL_TRANSACTION + 2;

    public InfoStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static InfoService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof InfoService) {
            return (InfoService) local;
        }
        return new InfoProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_GETSERIALNUMBER: {
                data.enforceInterface(DESCRIPTOR);
                String result = getSerialNumber();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_GETDEVICEID: {
                data.enforceInterface(DESCRIPTOR);
                String result = getDeviceId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_GETVERSIONNAME: {
                data.enforceInterface(DESCRIPTOR);
                String result = getVersionName();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
