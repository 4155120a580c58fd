package com.wellatro.yac.ftdevicefinger.core.storage;

import android.content.Context;

/**
 * Keeps the encrypted fingerprint outside the app's own data, so that it survives a reinstall.
 */
public interface IFingerStorage {

    /**
     * The stored encrypted id, or null when none is stored or it can't be read.
     */
    String readEncryptId(Context context);

    void saveEncryptId(Context context, String encryptId);

    /**
     * Writes encryptId again when the stored copy is missing or differs.
     */
    void check(Context context, String encryptId);
}
