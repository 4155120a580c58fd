/*
 * Receives card notifications with a code, message and times count.
 */
package com.brarolia.library.middle;

public interface CardNotify {
    void onNotify(int code, String msg, int times);
}
