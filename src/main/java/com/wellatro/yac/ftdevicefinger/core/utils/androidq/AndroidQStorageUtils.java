/*
 * Reads and writes text files by display name in MediaStore's Downloads collection. Both paths
 * first look the file up by exact name. A write inserts a new text/plain entry only when the
 * lookup finds nothing, then truncates and rewrites it. Failures come back as null from reads or
 * as a skipped write, and nothing is thrown to the caller.
 */
package com.wellatro.yac.ftdevicefinger.core.utils.androidq;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Scoped-storage helpers for Android Q and later: text files in the shared Download collection.
 */
public final class AndroidQStorageUtils {

    public static final AndroidQStorageUtils INSTANCE = new AndroidQStorageUtils();

    private AndroidQStorageUtils() {
    }

    /**
     * True when the app still sees the legacy shared external storage.
     */
    public boolean hasExternal() {
        // Before Q every app has the legacy storage view; from Q on, the answer is the legacy flag
        // the system reports for this app.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy();
    }

    private Uri findDownloadFile(ContentResolver resolver, String name) {
        // When several entries share the display name, the first row the cursor returns wins, and
        // its _ID is appended to the collection Uri. A query that throws gives null, the same as
        // no match.
        try (Cursor cursor = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Downloads._ID}, MediaStore.Downloads.DISPLAY_NAME + "=?",
                new String[]{name}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public String readDownloadFile(Context context, String name) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = findDownloadFile(resolver, name);
        if (uri == null) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            // An empty file reads as null, so callers can't tell it apart from a missing file.
            return out.size() > 0 ? out.toString("UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void writeDownloadFile(Context context, String name, String text) {
        ContentResolver resolver = context.getContentResolver();
        try {
            Uri uri = findDownloadFile(resolver, name);
            if (uri == null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, name);
                values.put(MediaStore.Downloads.MIME_TYPE, "text/plain");
                uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            }
            if (uri == null) {
                return;
            }
            // Mode "wt" truncates the file before writing, so a shorter text leaves no tail of the
            // old content behind.
            try (OutputStream out = resolver.openOutputStream(uri, "wt")) {
                out.write(text.getBytes("UTF-8"));
            }
        } catch (Exception ignored) {
        }
    }
}
