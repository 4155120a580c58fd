/*
 * Receives the code and message of an add-admin result.
 */
package com.brarolia.library.api;

public interface OnAddAdminCallback {
    void onAddAdminCallback(int code, String msg);
}
