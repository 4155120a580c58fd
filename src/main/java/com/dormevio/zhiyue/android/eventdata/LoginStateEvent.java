/*
 * Carries one public int login status, set by the constructor.
 */
package com.dormevio.zhiyue.android.eventdata;

public class LoginStateEvent {

    public int status;

    public LoginStateEvent(int status) {
        this.status = status;
    }
}
