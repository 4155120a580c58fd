package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one item: id, title, image id, open and close times, coordinates, owner contact data
 * and a list of OrderAreaBvo sale areas. Times and coordinates are strings, so callers parse them.
 * Owner address and phone appear twice, as ownerAddress and ownerTel and inside the nested Owner,
 * and nothing here keeps the two in step.
 */
public class OrderItemMeta implements Serializable {
    private String itemId;
    private List<OrderAreaBvo> sellAreaBvoList;
    private String ownerAddress;
    private String title;
    private String imageId;
    private String closeTime;
    private String lat;
    private String lng;
    private String openTime;
    private Owner owner;
    private String ownerTel;

    public OrderItemMeta() {
    }

    /**
     * Sets only itemId; every other field stays null, so each getter except getItemId returns
     * null.
     */
    public OrderItemMeta(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public List<OrderAreaBvo> getSellAreaBvoList() {
        return sellAreaBvoList;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getTitle() {
        return title;
    }

    public String getImageId() {
        return imageId;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * lat and lng are strings; Double.parseDouble throws NumberFormatException on a malformed
     * value and NullPointerException on null, so parse them with care.
     */
    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getOpenTime() {
        return openTime;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public static class Owner implements Serializable {
        private String address;
        private String tel;

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }
    }
}
