/*
 * Stores the last user id under a single key in the "vip_center" preference file through
 * PreferenceStore's getString, putString and remove. getLastUser passes an empty string as the
 * default, and logout removes the key.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.content.Context;

import com.dormevio.zhiyue.android.utils.PreferenceStore;

/**
 * What the VIP center keeps for the logged-in user; logout forgets it.
 */
public class VipCenterPreferences extends PreferenceStore {

    private static final String XML_NAME = "vip_center";
    private static final String KEY_LAST_USER = "last_user";

    public VipCenterPreferences(Context context) {
        super(context, XML_NAME);
    }

    public String getLastUser() {
        return getString(KEY_LAST_USER, "");
    }

    public void setLastUser(String userId) {
        putString(KEY_LAST_USER, userId);
    }

    public void logout(Context context) {
        remove(KEY_LAST_USER);
    }
}
