/*
 * Holds what BleService.toDevice reads from one lock advertisement, plus the BluetoothDevice that
 * connect dials. The constructor sets every field once, and there are no setters.
 */
package com.brarolia.library.module;

import android.bluetooth.BluetoothDevice;

/**
 * A lock found by a scan, with the fields of its advertisement.
 */
public class Device {
    private BluetoothDevice bluetoothDevice;
    private int rssi;
    private String lockMac;
    /**
     * Hex text of advertisement bytes 3 to 8.
     */
    private String cipherId;
    /**
     * The brand byte as unsigned decimal text, so byte 0xC8 gives "200".
     */
    private String lockBrand;
    private int protocolVersion;
    private int needSettingTime; // 1: 需要校准时间
    /**
     * Advertisement bytes from index 9 on, empty when there are exactly 9; getRandom returns this
     * array itself.
     */
    private byte[] random;

    public Device(BluetoothDevice bluetoothDevice, int rssi, String lockMac, String cipherId, String lockBrand,
                  int protocolVersion, int needSettingTime, byte[] random) {
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
        this.lockMac = lockMac;
        this.cipherId = cipherId;
        this.lockBrand = lockBrand;
        this.protocolVersion = protocolVersion;
        this.needSettingTime = needSettingTime;
        this.random = random;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    public String getLockMac() {
        return lockMac;
    }

    public String getCipherId() {
        return cipherId;
    }

    public String getLockBrand() {
        return lockBrand;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    /**
     * Returns an int flag despite the boolean-style name; toDevice fills it from byte 2.
     */
    public int isNeedSettingTime() {
        return needSettingTime;
    }

    public byte[] getRandom() {
        return random;
    }
}
