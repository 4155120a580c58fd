/*
 * Holds the device id returned by the key server's bind request.
 */
package com.brarolia.library.http.model;

public class BindDeviceModel {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }
}
