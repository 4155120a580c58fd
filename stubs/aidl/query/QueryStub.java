// Stand-in for the id-query service that cn/zenbedex binds: the AIDL stub that serves QueryService from a Binder, as the aidl tool writes it.
package aidl.query;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class QueryStub extends Binder implements QueryService {
    static final String DESCRIPTOR = "aidl.query.QueryService";
    static final int TRANSACTION_GETNAME = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_GETNAMEFOR = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_RESOLVE = IBinder.FIRST_CALL_TRANSACTION + 2;

    public QueryStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static QueryService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof QueryService) {
            return (QueryService) local;
        }
        return new QueryProxy(binder);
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
            case TRANSACTION_GETNAME: {
                data.enforceInterface(DESCRIPTOR);
                String result = getName();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_GETNAMEFOR: {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                String result = getNameFor(packageName);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_RESOLVE: {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                String result = resolve(packageName);
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
