package app.ipc.text;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.zenbedex.android.shell.strings.StringDecoder;

class TextServiceProxy implements TextService {
    // Used when the remote binder does not handle a transaction
    public static TextService sDefaultImpl;
    private IBinder mRemote;

    TextServiceProxy(IBinder iBinder) {
        this.mRemote = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return this.mRemote;
    }

    @Override
    public String getText() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            if (this.mRemote.transact(TextServiceStub.TRANSACTION_GETTEXT, obtain, obtain2, 0) || TextServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String text = TextServiceStub.getDefaultImpl().getText();
            return text;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String processText(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            obtain.writeString(str);
            if (this.mRemote.transact(TextServiceStub.TRANSACTION_PROCESSTEXT, obtain, obtain2, 0) || TextServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String processText = TextServiceStub.getDefaultImpl().processText(str);
            return processText;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String convertText(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(StringDecoder.decode("", "", ""));
            obtain.writeString(str);
            if (this.mRemote.transact(TextServiceStub.TRANSACTION_CONVERTTEXT, obtain, obtain2, 0) || TextServiceStub.getDefaultImpl() == null) {
                obtain2.readException();
                return obtain2.readString();
            }
            String convertText = TextServiceStub.getDefaultImpl().convertText(str);
            return convertText;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
