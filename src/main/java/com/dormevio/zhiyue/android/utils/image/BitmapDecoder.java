package com.dormevio.zhiyue.android.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;

import java.io.FileDescriptor;
import java.io.InputStream;

/**
 * Decodes images at a reduced size, rotates, rounds and compresses bitmaps. Every method returns null when the
 * bitmap cannot be made (for example when memory runs out).
 */
public class BitmapDecoder {
    /** Longest side of a bitmap after compressBitmap. */
    private static final int COMPRESS_MAX_SIDE = 1280;
    private static final float CORNER_RADIUS = 8F;

    /** Told the size of the picture before it is decoded. */
    public interface BoundsCallback {
        void onBounds(BitmapFactory.Options options);
    }

    /** Only the size of the image file: outWidth and outHeight. */
    public static BitmapFactory.Options decodeBounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** The power of two by which a width x height image is reduced to fit maxWidth x maxHeight. */
    static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        if (maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** Decodes the file at no less than maxWidth x maxHeight, sampled down by a power of two. */
    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = decodeBounds(path);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeBitmap(FileDescriptor fd, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFileDescriptor(fd, null, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeStream(InputStream in) {
        try {
            return BitmapFactory.decodeStream(in);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * The first frame of a video, reduced to about maxWidth x maxHeight; the callback gets the frame's full size
     * first.
     */
    public static Bitmap decodeWithBounds(String videoPath, int maxWidth, int maxHeight, BoundsCallback callback) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = frame.getWidth();
            options.outHeight = frame.getHeight();
            if (callback != null) {
                callback.onBounds(options);
            }
            int sample = sampleSize(frame.getWidth(), frame.getHeight(), maxWidth, maxHeight);
            if (sample == 1) {
                return frame;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(frame, frame.getWidth() / sample, frame.getHeight() / sample, true);
            if (scaled != frame) {
                frame.recycle();
            }
            return scaled;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix matrix,
                                      boolean filter) {
        try {
            return Bitmap.createBitmap(source, x, y, width, height, matrix, filter);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Turned by degrees; the same bitmap when degrees is 0. */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Scaled so that its longest side is at most 1280 pixels; the same bitmap when it is smaller already. */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= COMPRESS_MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) COMPRESS_MAX_SIDE / longest;
        try {
            return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** A copy with rounded corners. */
    public static Bitmap transformBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.drawRoundRect(new RectF(rect), CORNER_RADIUS, CORNER_RADIUS, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
