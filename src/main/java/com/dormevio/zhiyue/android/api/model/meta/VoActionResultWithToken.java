package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

/**
 * An action result that also carries the user's new token.
 */
public class VoActionResultWithToken implements Serializable {
    private String code;
    private String message;
    private String token;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
