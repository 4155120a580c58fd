package cn.zenbedex.android.deviceid.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.zenbedex.android.device.service.BaseDeviceIdProvider;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

public class ProviderIdReader2 extends BaseDeviceIdProvider {

    private static final String CONTENT_KEY_A = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_B = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_C = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_D = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_E = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_F = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_G = StringDecoder.decode("", "", "");
    private static final String CONTENT_KEY_H = StringDecoder.decode("", "", "");

    private boolean supported;

    public ProviderIdReader2(Context context, ServiceListener listener) {
        super(context, listener);
        supported = isSupported();
        listener.onConnected(this);

    }

    private String queryValue(String key) {
        Uri uri = Uri.parse(StringDecoder.decode("", "", ""));
        ContentResolver resolver = context.getContentResolver();
        String[] selectionArgs = new String[]{key};
        Cursor cursor = resolver.query(uri, null, null, selectionArgs, null);

        QueryResult result = readResult(cursor);
        if (result == null) {
            return null;
        }
        return result.stringValue;
    }

    // Asks the content provider whether it reports the expected support value
    private boolean isSupported() {
        Uri uri = Uri.parse(StringDecoder.decode("", "", ""));
        ContentResolver resolver = context.getContentResolver();
        String[] selectionArgs = new String[]{StringDecoder.decode("", "", "")};
        Cursor cursor = resolver.query(uri, null, null, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                int idx = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                String result = cursor.getString(idx);
                return StringDecoder.decode("", "", "").equals(result);
            } finally {
                cursor.close();
            }
        } else {
            log(StringDecoder.decode("", "", ""));
            return false;
        }
    }

    private QueryResult readResult(Cursor cursor) {
        QueryResult result = new QueryResult(this);
        if (cursor == null) {
            log(StringDecoder.decode("", "", ""));
            return null;
        } else if (!cursor.isClosed()) {
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                if (columnIndex < 0) {
                    log(StringDecoder.decode("", "", ""));
                }
                result.stringValue = cursor.getString(columnIndex);

                columnIndex = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                if (columnIndex < 0) {
                    log(StringDecoder.decode("", "", ""));
                }
                result.intValue = cursor.getInt(columnIndex);

                columnIndex = cursor.getColumnIndex(StringDecoder.decode("", "", ""));
                if (columnIndex < 0) {
                    log(StringDecoder.decode("", "", ""));
                }
                result.longValue = cursor.getLong(columnIndex);
            } catch (Exception e) {
                log(StringDecoder.decode("", "", "") + e.toString());
            } finally {
                cursor.close();
            }
            return result;
        } else {
            log(StringDecoder.decode("", "", ""));
            return null;
        }
    }

    @Override
    public String getFirstId() {
        if (supported) {
            return queryValue(StringDecoder.decode("", "", ""));
        }
        log(StringDecoder.decode("", "", ""));
        return null;
    }

    @Override
    public String getSecondId() {
        if (supported) {
            return queryValue(StringDecoder.decode("", "", ""));
        }
        log(StringDecoder.decode("", "", ""));
        return null;
    }

    @Override
    public String getThirdId() {
        if (supported) {
            return queryValue(StringDecoder.decode("", "", ""));
        }
        log(StringDecoder.decode("", "", ""));
        return null;
    }
}
