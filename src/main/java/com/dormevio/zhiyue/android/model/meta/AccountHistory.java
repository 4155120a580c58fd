/*
 * Serializable holder of a single exception, set through setE.
 */
package com.dormevio.zhiyue.android.model.meta;

import java.io.Serializable;

public class AccountHistory implements Serializable {
    private Exception e;

    public void setE(Exception e) {
        this.e = e;
    }
}
