/*
 * Read-only serializable item holding a message, an int result and a clerk user id as a string.
 * result defaults to 0 when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta.ticket;

import java.io.Serializable;

public class ClerkBean implements Serializable {
    private String msg;
    private int result;
    private String clerkUserid;

    public String getMsg() {
        return msg;
    }

    public int getResult() {
        return result;
    }

    public String getClerkUserid() {
        return clerkUserid;
    }
}
