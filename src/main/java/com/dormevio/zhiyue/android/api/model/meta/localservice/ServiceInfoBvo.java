/*
 * Serializable description of a service listing: ids, title, type, price range, area, counts, a
 * status flag and a memo, plus linked shop data and a nested user record. Callers fill it through
 * setters and read it back through getters; no method derives or checks a value, so the object is
 * only as consistent as what was put in. The list getters hand back the stored list itself, so
 * changes made through a returned list show up in this object.
 */
package com.dormevio.zhiyue.android.api.model.meta.localservice;

import java.io.Serializable;
import java.util.List;

public class ServiceInfoBvo implements Serializable {
    long serviceId;
    long partnerId;
    /**
     * Images are held in one String, not a list.
     */
    String images;

    String title;
    int type;
    /**
     * minPrice and maxPrice are set independently; nothing keeps minPrice at or below maxPrice, so
     * readers should not assume any ordering.
     */
    int minPrice;

    int maxPrice;
    String serviceArea;
    int callCnt;

    /**
     * shopCnt is its own field and is not derived from shopInfoList, so the two can disagree.
     */
    int shopCnt;
    int qaStatus;
    String memo;

    /**
     * A single shop object sits beside the shop list, and the class does not tie one to the other.
     */
    ShopInfoBvo shopInfoBvo;
    List<ShopInfoBvo> shopInfoList;
    List<ServiceProjectsMeta> serviceProjects;


    UserInfoBvo userInfoBvo;

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public long getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(long partnerId) {
        this.partnerId = partnerId;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public int getCallCnt() {
        return callCnt;
    }

    public void setCallCnt(int callCnt) {
        this.callCnt = callCnt;
    }

    public int getShopCnt() {
        return shopCnt;
    }

    public void setShopCnt(int shopCnt) {
        this.shopCnt = shopCnt;
    }

    public int getQaStatus() {
        return qaStatus;
    }

    public void setQaStatus(int qaStatus) {
        this.qaStatus = qaStatus;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ShopInfoBvo getShopInfoBvo() {
        return shopInfoBvo;
    }

    public void setShopInfoBvo(ShopInfoBvo shopInfoBvo) {
        this.shopInfoBvo = shopInfoBvo;
    }

    public List<ServiceProjectsMeta> getServiceProjects() {
        return serviceProjects;
    }

    public void setServiceProjects(List<ServiceProjectsMeta> serviceProjects) {
        this.serviceProjects = serviceProjects;
    }

    public List<ShopInfoBvo> getShopInfoList() {
        return shopInfoList;
    }

    public void setShopInfoList(List<ShopInfoBvo> shopInfoList) {
        this.shopInfoList = shopInfoList;
    }

    public UserInfoBvo getUserInfoBvo() {
        return userInfoBvo;
    }

    public void setUserInfoBvo(UserInfoBvo userInfoBvo) {
        this.userInfoBvo = userInfoBvo;
    }

    /**
     * Nested serializable record for a user tied to the service, with its own id, names, skill
     * text and follow status, all plain fields with getters and setters.
     */
    public static class UserInfoBvo implements Serializable {
        long userId;
        String name;
        String screeName;
        String skillDesc;
        /**
         * followStatus is an int; unset, it reads as 0.
         */
        int followStatus;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScreeName() {
            return screeName;
        }

        public void setScreeName(String screeName) {
            this.screeName = screeName;
        }

        public String getSkillDesc() {
            return skillDesc;
        }

        public void setSkillDesc(String skillDesc) {
            this.skillDesc = skillDesc;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }
    }
}
