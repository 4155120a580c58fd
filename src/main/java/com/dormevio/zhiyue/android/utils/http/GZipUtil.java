/*
 * Compresses a file's bytes into an in-memory gzip byte array, and returns null for a null file.
 */
package com.dormevio.zhiyue.android.utils.http;

import com.dormevio.zhiyue.android.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtil {

    public static byte[] gzipFile(File f) {
        if (f == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzipOs = new GZIPOutputStream(os);
            byte[] buffer = new byte[100];
            InputStream in = new FileInputStream(f);
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Writes only the len bytes that each read returned.
                gzipOs.write(buffer, 0, len);
            }
            in.close();
            // Closing the gzip stream writes its trailer into os, so the close must come before
            // toByteArray. On an IOException, the bytes buffered so far are returned instead.
            gzipOs.close();
        } catch (IOException e) {
            Logger.errorWithThrowable("GZipUtil", "gzip compress error.", e);
        }
        return os.toByteArray();
    }

}
