/*
 * Serializable pair that bundles a tip object with a user info object; either may be null if never
 * set, and neither is checked.
 */
package com.dormevio.zhiyue.android.api.model.meta.dating;

import java.io.Serializable;

public class RomeoUserInfoResult implements Serializable {
    RomeoTipBvo tip;

    RomeoUserInfoBvo user;

    public RomeoTipBvo getTip() {
        return tip;
    }

    public void setTip(RomeoTipBvo tip) {
        this.tip = tip;
    }

    public RomeoUserInfoBvo getUser() {
        return user;
    }

    public void setUser(RomeoUserInfoBvo user) {
        this.user = user;
    }
}
