/*
 * Result of the open command behind unlock and operateParkLock: code, message, num.
 */
package com.brarolia.library.middle;

public interface DeleteKeyCallback {
    void onResult(int code, String msg, int num);
}
