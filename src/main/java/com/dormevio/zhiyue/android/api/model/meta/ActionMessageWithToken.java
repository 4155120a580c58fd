package com.dormevio.zhiyue.android.api.model.meta;

/**
 * An ActionMessage with the token that the action returned.
 */
public class ActionMessageWithToken extends ActionMessage {
    private String token;

    public ActionMessageWithToken() {
    }

    public ActionMessageWithToken(VoActionResultWithToken result) {
        super(toCode(result.getCode()), result.getMessage());
        this.token = result.getToken();
    }

    public String getToken() {
        return token;
    }
}
