/*
 * A Serializable holder of four String-keyed maps of MpGroupsItem, named zhipin, normal, romeo and
 * all. Each getter returns the stored map itself, so edits made through it change this object.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.Map;

public class MpGroupsItems implements Serializable{

    /**
     * The four maps are independent fields, and nothing here keeps all in step with the other
     * three.
     */
    Map<String, MpGroupsItem> zhipin;

    Map<String, MpGroupsItem> normal;

    Map<String, MpGroupsItem> romeo;

    Map<String, MpGroupsItem> all;

    public Map<String, MpGroupsItem> getZhipin() {
        return zhipin;
    }

    public void setZhipin(Map<String, MpGroupsItem> zhipin) {
        this.zhipin = zhipin;
    }

    public Map<String, MpGroupsItem> getNormal() {
        return normal;
    }

    public void setNormal(Map<String, MpGroupsItem> normal) {
        this.normal = normal;
    }

    public Map<String, MpGroupsItem> getRomeo() {
        return romeo;
    }

    public void setRomeo(Map<String, MpGroupsItem> romeo) {
        this.romeo = romeo;
    }

    public Map<String, MpGroupsItem> getAll() {
        return all;
    }

    public void setAll(Map<String, MpGroupsItem> all) {
        this.all = all;
    }
}
