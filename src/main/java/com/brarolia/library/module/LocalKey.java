/*
 * Mutable bean for one lock key: an id, the lock's address and cipher id, an AES key as text, a
 * minimum signal strength, a name, creation and validity times, a model and a device type. Each
 * field has a plain getter and setter. Nothing is checked, converted or given a default beyond
 * Java's nulls and zeros.
 */
package com.brarolia.library.module;

/**
 * A user key for one lock, as the key server sends it and the local store keeps it.
 */
public class LocalKey {
    private String id;
    private String mac;
    private String cipherId;
    private String aeskey; // hex
    private int rssi; // 最低信号强度
    private String name;
    /**
     * createdAt, validBegin and validEnd are bare longs; nothing here fixes their unit or keeps
     * validBegin below validEnd.
     */
    private long createdAt;
    private long validBegin;
    private long validEnd;
    private String model; // 型号
    private String deviceType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCipherId() {
        return cipherId;
    }

    public void setCipherId(String cipherId) {
        this.cipherId = cipherId;
    }

    /**
     * Returns the key as text, while the BleService lock methods take byte[] keys, so callers
     * convert it before use.
     */
    public String getAeskey() {
        return aeskey;
    }

    public void setAeskey(String aeskey) {
        this.aeskey = aeskey;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getValidBegin() {
        return validBegin;
    }

    public void setValidBegin(long validBegin) {
        this.validBegin = validBegin;
    }

    public long getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(long validEnd) {
        this.validEnd = validEnd;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
