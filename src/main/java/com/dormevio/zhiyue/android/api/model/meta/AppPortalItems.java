/*
 * Holds one page of portal items, with a next paging cursor, an inform string and a pin count. The
 * item list is a raw List and has no setter, so its element type is unchecked and the class itself
 * never assigns it. clear() empties that list in place.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.io.Serializable;
import java.util.List;

public class AppPortalItems implements Serializable {
    private List appPortalItems;
    private String next;
    private String inform;
    private int pinCount;

    public List getAppPortalItems() {
        return appPortalItems;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getInform() {
        return inform;
    }

    public void setInform(String inform) {
        this.inform = inform;
    }

    public int getPinCount() {
        return pinCount;
    }

    public void setPinCount(int pinCount) {
        this.pinCount = pinCount;
    }

    /**
     * Empties the existing list instead of replacing it, so anything holding the same list
     * reference also sees it empty. A null list is skipped and stays null.
     */
    public void clear() {
        if (appPortalItems != null) {
            appPortalItems.clear();
        }
    }
}
