/*
 * Builds an ordered list of name/value pairs for tracking. Each with method appends one pair under
 * a key taken from the static fields and returns the same list, so calls chain. For example, new
 * TrackParams().withType(t).withEntry(e) holds the type pair and then the entry pair. Nothing
 * checks for repeats, so calling one with method twice leaves two pairs with the same name.
 */
package com.dormevio.zhiyue.android.view.task;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Because it is an ArrayList, it can go wherever a List of NameValuePair is expected, and ordinary
 * list methods can remove or reorder pairs.
 */
public class TrackParams extends ArrayList<NameValuePair> {

    /**
     * The key fields are public and not final, and each with method reads its field when it is
     * called, so reassigning a field changes the name used by every later call.
     */
    public static String PARAM_TYPE = "type";
    public static String KEY_OPERATE_TYPE = "operateType";
    public static String KEY_OPINION = "opinion";
    public static String KEY_WORD_LOCATION = "wordLocation";
    public static String KEY_CLIP_ID = "clipId";
    public static String KEY_NUM = "num";
    public static String KEY_FUNCTION = "function";
    public static String KEY_PRE_ENTRY = "preEntry";
    public static String KEY_M = "m";
    public static String KEY_CT = "ct";
    public static String KEY_NET = "net";
    public static String KEY_RS = "rs";


    /**
     * Keys for withEid, withEt and withEi.
     */
    public static String KEY_EID = "eid";
    public static String KEY_ET = "et";
    public static String KEY_EI = "ei";

    //点击
    public static String KEY_ENTRY = "entry";
    /**
     * Used by withSubEntry through withAreaId, alongside KEY_ENTRY.
     */
    public static String KEY_SUB_ENTRY = "subEntry";
    public static String KEY_ENTRY_ID = "entryId";
    public static String KEY_VIEW_TYPE = "viewType";
    public static String KEY_SUB_VIEW_TYPE = "subViewType";
    public static String KEY_VIEW_ID = "viewId";
    public static String KEY_AREA_ID = "areaId";
    //页面曝光
    public static String KEY_SHOW = "show";

    //点击切换tab
    public static String KEY_TAB_NAME = "tabName";

    /**
     * Used by withWordType.
     */
    public static String KEY_WORD_TYPE = "wordType";

    /**
     * Used by withClickType.
     */
    public static String KEY_CLICK_TYPE = "clickType";

    public TrackParams withType(String val) {
        // BasicNameValuePair accepts a null value but not a null name, so val may be null while a
        // key field set to null would make this throw.
        add(new BasicNameValuePair(PARAM_TYPE, val));
        return this;
    }

    public TrackParams withEntry(String val) {
        add(new BasicNameValuePair(KEY_ENTRY, val));
        return this;
    }

    /**
     * Adds its pair under KEY_WORD_LOCATION.
     */
    public TrackParams withWordLocation(String val) {
        add(new BasicNameValuePair(KEY_WORD_LOCATION, val));
        return this;
    }

    public TrackParams withSubEntry(String val) {
        add(new BasicNameValuePair(KEY_SUB_ENTRY, val));
        return this;
    }

    public TrackParams withEntryId(String val) {
        add(new BasicNameValuePair(KEY_ENTRY_ID, val));
        return this;
    }

    public TrackParams withViewType(String val) {
        add(new BasicNameValuePair(KEY_VIEW_TYPE, val));
        return this;
    }

    public TrackParams withSubViewType(String val) {
        add(new BasicNameValuePair(KEY_SUB_VIEW_TYPE, val));
        return this;
    }

    public TrackParams withViewId(String val) {
        add(new BasicNameValuePair(KEY_VIEW_ID, val));
        return this;
    }

    public TrackParams withAreaId(String val) {
        add(new BasicNameValuePair(KEY_AREA_ID, val));
        return this;
    }

    /**
     * Adds a pair under KEY_SHOW.
     */
    public TrackParams withShow(String val) {
        add(new BasicNameValuePair(KEY_SHOW, val));
        return this;
    }

    public TrackParams withTabName(String val) {
        add(new BasicNameValuePair(KEY_TAB_NAME, val));
        return this;
    }

    public TrackParams withWordType(String val) {
        add(new BasicNameValuePair(KEY_WORD_TYPE, val));
        return this;
    }

    public TrackParams withClickType(String val) {
        add(new BasicNameValuePair(KEY_CLICK_TYPE, val));
        return this;
    }






    public TrackParams withOperateType(String val) {
        add(new BasicNameValuePair(KEY_OPERATE_TYPE, val));
        return this;
    }

    /**
     * The int is turned into a decimal string. For example, withOpinion(-1) adds opinion = "-1".
     */
    public TrackParams withOpinion(int val) {
        add(new BasicNameValuePair(KEY_OPINION, String.valueOf(val)));
        return this;
    }

    public TrackParams withClipId(String val) {
        add(new BasicNameValuePair(KEY_CLIP_ID, val));
        return this;
    }

    /**
     * withNum(30) adds the pair num = "30", with the number turned into a string the same way as
     * in withOpinion.
     */
    public TrackParams withNum(int val) {
        add(new BasicNameValuePair(KEY_NUM, String.valueOf(val)));
        return this;
    }

    public TrackParams withFunction(String val) {
        add(new BasicNameValuePair(KEY_FUNCTION, val));
        return this;
    }

    public TrackParams withPreEntry(String val) {
        add(new BasicNameValuePair(KEY_PRE_ENTRY, val));
        return this;
    }

    /**
     * Adds the value under KEY_M as given, with no conversion.
     */
    public TrackParams withM(String val) {
        add(new BasicNameValuePair(KEY_M, val));
        return this;
    }

    public TrackParams withCt(String val) {
        add(new BasicNameValuePair(KEY_CT, val));
        return this;
    }

    public TrackParams withNet(String val) {
        add(new BasicNameValuePair(KEY_NET, val));
        return this;
    }

    public TrackParams withRs(String val) {
        add(new BasicNameValuePair(KEY_RS, val));
        return this;
    }

    /**
     * withEid, withEt and withEi each add one pair, the same way as the other with methods.
     */
    public TrackParams withEid(String val) {
        add(new BasicNameValuePair(KEY_EID, val));
        return this;
    }

    public TrackParams withEt(String val) {
        add(new BasicNameValuePair(KEY_ET, val));
        return this;
    }

    public TrackParams withEi(String val) {
        add(new BasicNameValuePair(KEY_EI, val));
        return this;
    }


}
