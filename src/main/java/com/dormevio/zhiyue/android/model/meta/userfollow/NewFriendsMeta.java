/*
 * A group of friend entries under one sortkey. Each entry is an ItemsBean of string fields: icon,
 * head, bottom, userId, focus, mobile and sortKey. The group's list and key are read-only; only an
 * entry's sortKey can be set, so entries can be re-keyed in place.
 */
package com.dormevio.zhiyue.android.model.meta.userfollow;

import java.io.Serializable;
import java.util.List;

public class NewFriendsMeta implements Serializable {
    private List<ItemsBean> items;
    private String sortkey;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getSortkey() {
        return sortkey;
    }

    /**
     * All entry fields are strings, focus included. The entry's sortKey (capital K) is a separate
     * value from the group's sortkey field.
     */
    public static class ItemsBean implements Serializable {
        private String icon;
        private String bottom;
        private String head;
        private String userId;
        private String focus;
        private String mobile;
        private String sortKey;

        public String getIcon() {
            return icon;
        }

        public String getBottom() {
            return bottom;
        }

        public String getHead() {
            return head;
        }

        public String getUserId() {
            return userId;
        }

        public String getFocus() {
            return focus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSortKey() {
            return sortKey;
        }

        public void setSortKey(String sortKey) {
            this.sortKey = sortKey;
        }
    }
}
