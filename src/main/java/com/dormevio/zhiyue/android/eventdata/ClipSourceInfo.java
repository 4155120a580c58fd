/*
 * Bundles a list position with a clip id, item id, tab and item type, all set in the constructor
 * and exposed only through getters.
 */
package com.dormevio.zhiyue.android.eventdata;

public class ClipSourceInfo {
    int position;
    String clipId;
    String itemId;
    String tab;
    String itemType;

    public ClipSourceInfo(int position, String clipId, String itemId, String tab, String itemType) {
        this.position = position;
        this.clipId = clipId;
        this.itemId = itemId;
        this.tab = tab;
        this.itemType = itemType;
    }

    public int getPosition() {
        return position;
    }

    public String getClipId() {
        return clipId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getTab() {
        return tab;
    }

    public String getItemType() {
        return itemType;
    }
}
