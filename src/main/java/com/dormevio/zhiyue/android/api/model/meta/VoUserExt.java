/*
 * Carries isCorporate as an int, which defaults to 0 when absent.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class VoUserExt implements Serializable {
    private int isCorporate;

    public int getIsCorporate() {
        return isCorporate;
    }
}
