/*
 * Receives the code and message of a password change.
 */
package com.brarolia.library.middle;

public interface ChangePasswordCallback {
    void onResult(int code, String msg);
}
