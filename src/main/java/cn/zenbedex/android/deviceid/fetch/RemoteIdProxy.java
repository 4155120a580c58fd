package cn.zenbedex.android.deviceid.fetch;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

class RemoteIdProxy implements RemoteIdInterface {
    public IBinder remote;

    RemoteIdProxy(IBinder obj) {
        remote = obj;
    }

    public IBinder asBinder() {
        return remote;
    }

    String queryRemote(String code, String version, String type) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();

        try {
            _data.writeInterfaceToken(StringDecoder.decode("", "", ""));
            _data.writeString(code);
            _data.writeString(version);
            _data.writeString(type);

            remote.transact(1, _data, _reply, 0);
            _reply.readException();
            return _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
