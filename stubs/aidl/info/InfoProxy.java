// Stand-in for the device-info service that cn/zenbedex binds: the AIDL proxy that calls InfoService across a Binder, as the aidl tool writes it.
package aidl.info;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Unlike the proxy the aidl tool writes, this class has no getInterfaceDescriptor method, and it
 * stands on its own instead of being nested inside the stub.
 */
class InfoProxy implements InfoService {
    private final IBinder remote;

    InfoProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getSerialNumber() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(InfoStub.DESCRIPTOR);
            remote.transact(InfoStub.TRANSACTION_GETSERIALNUMBER, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getDeviceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(InfoStub.DESCRIPTOR);
            remote.transact(InfoStub.TRANSACTION_GETDEVICEID, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getVersionName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(InfoStub.DESCRIPTOR);
            remote.transact(InfoStub.TRANSACTION_GETVERSIONNAME, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
