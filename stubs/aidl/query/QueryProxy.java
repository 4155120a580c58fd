// Stand-in for the id-query service that cn/zenbedex binds: the AIDL proxy that calls QueryService across a Binder, as the aidl tool writes it.
package aidl.query;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Unlike the proxy the aidl tool writes, this class has no getInterfaceDescriptor method, and it
 * stands on its own instead of being nested inside the stub.
 */
class QueryProxy implements QueryService {
    private final IBinder remote;

    QueryProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getName() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(QueryStub.DESCRIPTOR);
            remote.transact(QueryStub.TRANSACTION_GETNAME, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String getNameFor(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(QueryStub.DESCRIPTOR);
            data.writeString(packageName);
            remote.transact(QueryStub.TRANSACTION_GETNAMEFOR, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public String resolve(String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(QueryStub.DESCRIPTOR);
            data.writeString(packageName);
            remote.transact(QueryStub.TRANSACTION_RESOLVE, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
