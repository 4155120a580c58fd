/*
 * Writes a bitmap as a JPEG at quality 60 into a fixed folder under external storage, then asks
 * the media scanner to index the new file.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static boolean saveImage(Context context, Bitmap bitmap) {

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "生活圈";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // The file is named after the current time in milliseconds, so a save at millisecond
        // 123456 becomes 123456.jpg.
        String filename = System.currentTimeMillis() + ".jpg";
        File imagefile = new File(file, filename);

        try {
            FileOutputStream fos = new FileOutputStream(imagefile);
            boolean success = false;
            // A null bitmap still leaves an empty file that is flushed, closed and scanned, but
            // the method then returns false.
            if (bitmap != null) {
                success = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            }
            fos.flush();
            fos.close();
            // 最后通知图库更新
            Uri uri = Uri.fromFile(imagefile);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            return success ? true : false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
