/*
 * Holds a user id and cookie read from the yd_userid and cookie keys of a JSON object, optionally
 * saving non-empty values through GlobalAccount.
 */
package com.wellatro.adsdk.data;

import android.text.TextUtils;

import com.wellatro.adsdk.data.pref.GlobalAccount;

import org.json.JSONObject;

public class YdAccount {
    private String userid;
    private String cookie;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void fromJson(JSONObject jobj) {
        if (jobj == null) {
            return;
        }
        // Missing keys become empty strings, which replace any earlier values; a null object
        // changes nothing.
        userid = jobj.optString("yd_userid");
        cookie = jobj.optString("cookie");
    }

    /**
     * Parses the same way as the one-argument form. Only when fromNetwork is true is each
     * non-empty value saved, each checked on its own, so an empty cookie does not stop the id from
     * being saved.
     */
    public void fromJson(JSONObject jobj, boolean fromNetwork) {
        if (jobj == null) {
            return;
        }
        userid = jobj.optString("yd_userid");
        cookie = jobj.optString("cookie");
        //persist non-empty values when requested
        if (fromNetwork && !TextUtils.isEmpty(userid)) {
            GlobalAccount.saveYduserId(userid);
        }
        if (fromNetwork && !TextUtils.isEmpty(cookie)) {
            GlobalAccount.saveCookie(cookie);
        }

    }
}
