// Stand-in for the Qiniu RTC SDK: app helpers (ids, orientation, model path, bitmap pixels).
package com.qiniu.droid.rtc.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class AppUtils {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    /** A new id, unique in this process. */
    public static long nextId() {
        return NEXT_ID.incrementAndGet();
    }

    /** A new random id. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** Where the beauty model files are kept. */
    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "beauty").getPath();
    }

    /** The bitmap's pixels, in a direct buffer. */
    public static ByteBuffer getBitmapBuffer(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        buffer.rewind();
        return buffer;
    }
}
