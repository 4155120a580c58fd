/*
 * Receives a password addition result along with the new passwordId.
 */
package com.brarolia.library.middle;

public interface AddPasswordCallback {
    void onResult(int code, String msg, int passwordId);
}
