/*
 * Wraps a single LocalServiceBean, given either at construction or by deserialization, and exposes
 * it through one getter. The nested bean gathers one entry's shop info, status, title tags,
 * applicant name, distance, service id, title, URL, image, owner id, type and three counters. None
 * of its fields has a setter, so after deserialization the values can only be read. The
 * no-argument constructor leaves localService null, and callers must check for that.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.api.model.meta.localservice.ShopInfoBvo;

import java.io.Serializable;
import java.util.List;

public class LocalServiceResultBean implements Serializable {
    private LocalServiceBean localService;

    public LocalServiceResultBean() {
    }

    public LocalServiceResultBean(LocalServiceBean localService) {
        this.localService = localService;
    }

    public LocalServiceBean getLocalService() {
        return localService;
    }

    /**
     * Static nested class, so it can be built and serialized without an enclosing
     * LocalServiceResultBean instance.
     */
    public static class LocalServiceBean implements Serializable {
        private ShopInfoBvo shopInfo;
        private int status;
        private List<ArticleBvo.TitleTag> titleTags;
        private String applyName;
        /**
         * Kept as a string, so any unit or formatting comes with the value and nothing here
         * computes it.
         */
        private String distance;
        private int serviceId;
        private String title;
        /**
         * The three int counters, callCnt, browserCnt and exposureCnt, default to 0 when absent.
         */
        private int callCnt;
        private String url;
        private int browserCnt;
        private int exposureCnt;
        private String image;
        private String ownerId;
        private int type;

        public ShopInfoBvo getShopInfo() {
            return shopInfo;
        }

        public int getStatus() {
            return status;
        }

        public List<ArticleBvo.TitleTag> getTitleTags() {
            return titleTags;
        }

        public String getApplyName() {
            return applyName;
        }

        public String getDistance() {
            return distance;
        }

        public int getServiceId() {
            return serviceId;
        }

        public String getTitle() {
            return title;
        }

        public int getCallCnt() {
            return callCnt;
        }

        public String getUrl() {
            return url;
        }

        public int getBrowserCnt() {
            return browserCnt;
        }

        public int getExposureCnt() {
            return exposureCnt;
        }

        public String getImage() {
            return image;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public int getType() {
            return type;
        }
    }
}
