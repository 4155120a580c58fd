/*
 * Carries two read-only strings, accId and token.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoAsInfo implements Serializable {
    private String accId;
    private String token;

    public String getAccId() {
        return accId;
    }

    public String getToken() {
        return token;
    }
}
