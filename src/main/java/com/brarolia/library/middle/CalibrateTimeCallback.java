/*
 * Receives the code and message of a time calibration.
 */
package com.brarolia.library.middle;

public interface CalibrateTimeCallback {
    void onResult(int code, String msg);
}
