/*
 * Receives the code and message of a time-calibration result.
 */
package com.brarolia.library.api;

public interface OnCalibrateTimeCallback {
    void calibrateTime(int code, String msg);
}
