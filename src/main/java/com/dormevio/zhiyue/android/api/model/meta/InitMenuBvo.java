/*
 * Describes one menu entry by id, type, label, two icon strings, a drawable resource number and a
 * fragment flag. Type, label, drawableId and supportFragment have setters, so callers can adjust
 * an entry after it is built. Id and both icon strings can only be read.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;

public class InitMenuBvo implements Serializable {
    private String id;
    private String type;
    private String label;
    /**
     * An int rather than a string like the two icon fields; it stays 0 until setDrawableId assigns
     * a value.
     */
    private int drawableId;
    private String activeIcon;
    private String icon;
    /**
     * Defaults to false until setSupportFragment is called or deserialization sets it.
     */
    private boolean supportFragment;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSupportFragment() {
        return supportFragment;
    }

    public void setSupportFragment(boolean supportFragment) {
        this.supportFragment = supportFragment;
    }
}
