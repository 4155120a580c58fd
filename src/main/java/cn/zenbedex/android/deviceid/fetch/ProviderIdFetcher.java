package cn.zenbedex.android.deviceid.fetch;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import cn.zenbedex.android.device.service.BaseDeviceIdProvider;
import cn.zenbedex.android.device.service.ServiceListener;
import cn.zenbedex.android.shell.strings.StringDecoder;

/**
 * Content Provider URI-based device ID fetcher.
 * Queries specified Content Provider URIs to retrieve
 * identifiers.
 */
public class ProviderIdFetcher extends BaseDeviceIdProvider {

    private static final String PROVIDER_URI = StringDecoder.decode(
            "",
            "",
            "");
    private static final String COLUMN_VALUE = StringDecoder.decode(
            "",
            "",
            "");
    private static final String KEY_FIRST_ID = StringDecoder.decode(
            "",
            "",
            "");
    private static final String KEY_SECOND_ID = StringDecoder.decode(
            "",
            "",
            "");
    private static final String KEY_DEVICE = StringDecoder.decode(
            "",
            "",
            "");
    private static final String KEY_ID_ALT = StringDecoder.decode(
            "",
            "",
            "");
    private static final String KEY_THIRD_ID = StringDecoder.decode(
            "",
            "",
            "");
    private static final String KEY_PACKAGE = StringDecoder.decode(
            "",
            "",
            "");

    public ProviderIdFetcher(Context ctx, ServiceListener listener) {
        super(ctx, listener);
        CompositeIdReader.notifyBound(this);
    }

    private String queryProvider(String vendorKey) {
        return buildUriAndQuery(vendorKey,
                StringDecoder.decode(
                        "",
                        "",
                        ""));
    }

    private String getAuthority() {
        return StringDecoder.decode(
                "",
                "",
                "");
    }

    private String buildUriAndQuery(String vendor, String authority) {
        // Pick the content URI for the requested key: match the hash first, then confirm with equals
        int hash = vendor.hashCode();
        int index;
        if (hash == 3403373 && vendor.equals(StringDecoder.decode("", "", ""))) {
            index = 0;
        } else if (hash == 2986299 && vendor.equals(StringDecoder.decode("", "", ""))) {
            index = 1;
        } else if (hash == 3611910 && vendor.equals(StringDecoder.decode("", "", ""))) {
            index = 2;
        } else {
            index = -1;
        }

        String uriStr;
        switch (index) {
            case 0:
                uriStr = StringDecoder.decode(
                        "",
                        "",
                        "");
                break;
            case 1:
                uriStr = new StringBuilder()
                        .append(StringDecoder.decode(
                                "",
                                "",
                                ""))
                        .append(authority)
                        .toString();
                break;
            case 2:
                uriStr = new StringBuilder()
                        .append(StringDecoder.decode(
                                "",
                                "",
                                ""))
                        .append(authority)
                        .toString();
                break;
            default:
                log(StringDecoder.decode(
                        "",
                        "",
                        ""));
                return null;
        }

        Uri uri = Uri.parse(uriStr);
        android.content.ContentResolver resolver = context.getContentResolver();
        String result = null;
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                try {
                    result = cursor.getString(cursor.getColumnIndex(
                            StringDecoder.decode(
                                    "",
                                    "",
                                    "")));
                } catch (Exception e) {
                    log(StringDecoder.decode(
                            "",
                            "",
                            "")
                            + getClass().getSimpleName()
                            + StringDecoder.decode(
                            "",
                            "",
                            "")
                            + e);
                    Log.e(StringDecoder.decode(
                                    "",
                                    "",
                                    ""),
                            StringDecoder.decode(
                                    "",
                                    "",
                                    ""),
                            e);
                }
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public String getFirstId() {
        return queryProvider(StringDecoder.decode(
                "",
                "",
                ""));
    }

    @Override
    public String getSecondId() {
        String authority = getAuthority();
        return buildUriAndQuery(StringDecoder.decode(
                "",
                "",
                ""), authority);
    }

    @Override
    public String getThirdId() {
        String authority = getAuthority();
        return buildUriAndQuery(StringDecoder.decode(
                "",
                "",
                ""), authority);
    }
}
