package com.wellatro.adsdk.protocol.newNetwork.core;

/**
 * An ad server answer that carries an error code.
 */
public class ApiException extends Exception {
    private int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
