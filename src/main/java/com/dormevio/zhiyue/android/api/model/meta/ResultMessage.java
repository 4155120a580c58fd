/*
 * Carries one int result, which defaults to 0.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class ResultMessage implements Serializable {
    private int result;

    public int getResult() {
        return result;
    }
}
