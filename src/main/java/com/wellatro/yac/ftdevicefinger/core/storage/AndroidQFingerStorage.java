package com.wellatro.yac.ftdevicefinger.core.storage;

import android.content.Context;

import com.wellatro.yac.ftdevicefinger.core.utils.androidq.AndroidQStorageUtils;

/**
 * Android Q and later without legacy external storage: the id is kept in a file of the shared
 * Download collection, which the app reaches through MediaStore.
 */
public class AndroidQFingerStorage implements IFingerStorage {

    private static final String FILE_NAME = "FtDeviceFinger.txt";

    @Override
    public String readEncryptId(Context context) {
        return AndroidQStorageUtils.INSTANCE.readDownloadFile(context, FILE_NAME);
    }

    @Override
    public void saveEncryptId(Context context, String encryptId) {
        AndroidQStorageUtils.INSTANCE.writeDownloadFile(context, FILE_NAME, encryptId);
    }

    @Override
    public void check(Context context, String encryptId) {
        if (!encryptId.equals(readEncryptId(context))) {
            saveEncryptId(context, encryptId);
        }
    }
}
