/*
 * Holds one lock device record: a long time, a cipher id, a MAC string, a model and a protocol
 * version string, each with a getter and a setter.
 */
package com.dormevio.zhiyue.android.model.meta.unlock;

import java.io.Serializable;

public class LockDevices implements Serializable {
    /**
     * time is a long that starts at 0, and the string fields start null, so every field a caller
     * never sets keeps that default.
     */
    private long time;
    private String cipher_id;
    private String mac;
    private String model;
    private String protocol_version;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getCipher_id() {
        return cipher_id;
    }

    public void setCipher_id(String cipher_id) {
        this.cipher_id = cipher_id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(String protocol_version) {
        this.protocol_version = protocol_version;
    }
}
