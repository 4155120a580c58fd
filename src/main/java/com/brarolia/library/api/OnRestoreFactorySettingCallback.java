/*
 * Receives the code and message of a factory-reset result.
 */
package com.brarolia.library.api;

public interface OnRestoreFactorySettingCallback {
    void onRestoreFactorySettingCallback(int code, String msg);
}
