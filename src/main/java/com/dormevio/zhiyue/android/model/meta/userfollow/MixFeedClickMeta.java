/*
 * Three public mutable fields (follow, userId, cPostion) with no accessors or checks.
 */
package com.dormevio.zhiyue.android.model.meta.userfollow;

import java.io.Serializable;

public class MixFeedClickMeta implements Serializable {
    public int follow;
    public String userId;
    public int cPostion;
}
