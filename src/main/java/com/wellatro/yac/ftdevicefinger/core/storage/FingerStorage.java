/*
 * Keeps one encrypted id as UTF-8 text in a hidden directory at the root of external storage.
 * Reads give null when the file is missing, empty or unreadable, and write failures are swallowed,
 * so callers never see an exception. check rewrites the file only when its content differs from
 * the given id.
 */
package com.wellatro.yac.ftdevicefinger.core.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Stores the encrypted id in a file on the shared external storage.
 */
public class FingerStorage implements IFingerStorage {

    private static final String DIR_NAME = ".FtDeviceFinger";
    private static final String FILE_NAME = "finger";

    private File getFile() {
        return new File(new File(Environment.getExternalStorageDirectory(), DIR_NAME), FILE_NAME);
    }

    @Override
    public String readEncryptId(Context context) {
        File file = getFile();
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length and filled by a single read. Only the bytes
            // that this read returns are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return read > 0 ? new String(bytes, 0, read, "UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void saveEncryptId(Context context, String encryptId) {
        File file = getFile();
        // Creates the hidden directory first; mkdirs does nothing when it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(encryptId.getBytes("UTF-8"));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void check(Context context, String encryptId) {
        // A missing file reads as null, which never equals the id, so the first check writes it.
        if (!encryptId.equals(readEncryptId(context))) {
            saveEncryptId(context, encryptId);
        }
    }
}
