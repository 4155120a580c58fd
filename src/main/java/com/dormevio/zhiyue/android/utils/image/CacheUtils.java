/*
 * Helpers for the image cache: a parameter holder for cache sizes and compression settings, a
 * resolver for a named directory under the app cache directory, an MD5-based mapping from a key to
 * a hex file name, a byte-size measure for bitmaps, and a fragment that is kept when its activity
 * is recreated. None of these hold shared state.
 */
package com.dormevio.zhiyue.android.utils.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;

import java.io.File;
import java.security.MessageDigest;

public class CacheUtils {
    private final static Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    public static class ImageCacheParams {
        public File cacheDir;
        /**
         * Sizes are in bytes, so 5 * 1024 * 1024 is 5,242,880.
         */
        public int memCacheSize = 5 * 1024 * 1024; // 5m
        public int diskCacheSize = 10 * 1024 * 1024; // 10m
        public Bitmap.CompressFormat compressFormat = DEFAULT_COMPRESS_FORMAT;
        public int compressQuality = 70;
        public boolean memCacheEnabled = true;
        public boolean diskCacheEnabled = true;
        public boolean initDiskCacheOnCreate = false;
        public boolean clearDiskOnStart = false;

        public ImageCacheParams(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        /**
         * @throws IllegalArgumentException if percent is < 0.05 or > 0.8.
         */
        public void setMemCacheSizePercent(Context context, float percent) {
            if (percent < 0.05f || percent > 0.8f) {
                throw new IllegalArgumentException(
                        "setMemCacheSizePercent - percent must be "
                                + "between 0.05 and 0.8 (inclusive)");
            }
            // Scales the per-app heap limit, which is reported in megabytes, to bytes: with
            // percent 0.25 and a memory class of 64, 0.25 * 64 * 1024 * 1024 rounds to 16,777,216.
            memCacheSize = Math.round(percent * getMemoryClassMb(context)
                    * 1024 * 1024);
        }
        private static int getMemoryClassMb(final Context context) {
            return ((ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE)).getMemoryClass();
        }
    }

    public static File getDiskCacheDir(Context context, String uniqueName) {
        ZhiyueApplication application = (ZhiyueApplication) context.getApplicationContext();
        File diskCacheDir = application.getSystemManagers().getAppCacheDirectory();
        File cacheDir = new File(diskCacheDir, uniqueName);

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        } else {
            // A plain file that holds the name is removed so that a directory can be created in
            // its place.
            if (!cacheDir.isDirectory()) {
                cacheDir.delete();
                cacheDir.mkdirs();
            }
        }

        return cacheDir;
    }

    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            // A blank key maps to an empty string without hashing.
            if (StringUtils.isBlank(key)) {
                return "";
            }
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (Exception e) {
            // If MD5 is unavailable, the key's hashCode becomes the name, and it can be negative;
            // the key is known to be non-blank here.
            cacheKey = String.valueOf(key.hashCode());
            Logger.errorWithThrowable("ImageCache", "hashKeyForDisk error ", e);
        }
        return cacheKey;
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255, and a single-digit result gets a
            // leading zero, so -1 gives "ff" and 10 gives "0a"; a 16-byte MD5 digest always yields
            // 32 characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static int getBitmapSize(Bitmap bitmap) {
        // Bytes per row times the number of rows; a 100-pixel-wide ARGB_8888 bitmap has 400 bytes
        // per row, so 50 rows give 20,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public static class RetainFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this fragment instance, and whatever a caller stores in it, when the activity
            // is recreated on a configuration change.
            setRetainInstance(true);
        }
    }
}
