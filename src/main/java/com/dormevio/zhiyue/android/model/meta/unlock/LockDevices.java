package com.dormevio.zhiyue.android.model.meta.unlock;

import java.io.Serializable;

public class LockDevices implements Serializable {
    private int time;
    private String cipher_id;
    private String mac;
    private String model;
    private String protocol_version;

    public int getTime() {
        return time;
    }

    public String getCipher_id() {
        return cipher_id;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getProtocol_version() {
        return protocol_version;
    }
}
