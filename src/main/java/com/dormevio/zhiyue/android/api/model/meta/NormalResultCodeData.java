/*
 * Carries one read-only int, following, which defaults to 0.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class NormalResultCodeData implements Serializable {
    private int following;

    public int getFollowing() {
        return following;
    }
}
