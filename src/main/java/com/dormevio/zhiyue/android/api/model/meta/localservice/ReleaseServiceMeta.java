/*
 * Write-mostly serializable payload describing a service. Callers fill a ServiceInfoMeta and a
 * ServiceInfoExtMeta through their setters, then attach them to this object together with the
 * area, project list, shop ids and shop list. Only serviceInfo has a getter. The nested types have
 * setters alone, so the shown code never reads their values back.
 */
package com.dormevio.zhiyue.android.api.model.meta.localservice;

import java.io.Serializable;
import java.util.List;

public class ReleaseServiceMeta implements Serializable {
    /**
     * serviceInfo is the one field that can be read back, so callers may set it and later fetch
     * the same instance to keep editing it.
     */
    private ServiceInfoMeta serviceInfo;
    /**
     * Primitive int, so it is 0 until setQaStatus is called.
     */
    private int qaStatus;
    private String serviceArea;
    private ServiceInfoExtMeta serviceInfoExt;
    private List<ServiceProjectsMeta> serviceProjects;
    /**
     * The array reference itself is stored, not a copy, so later edits to the caller's array
     * change what this object holds. Nothing keeps these ids in step with shopInfoList.
     */
    private String[] shopIds;
    private List<ShopInfoBvo> shopInfoList;

    public ServiceInfoMeta getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(ServiceInfoMeta serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setQaStatus(int qaStatus) {
        this.qaStatus = qaStatus;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public void setServiceInfoExt(ServiceInfoExtMeta serviceInfoExt) {
        this.serviceInfoExt = serviceInfoExt;
    }

    public void setServiceProjects(List<ServiceProjectsMeta> serviceProjects) {
        this.serviceProjects = serviceProjects;
    }

    public void setShopIds(String[] shopIds) {
        this.shopIds = shopIds;
    }

    public void setShopInfoList(List<ShopInfoBvo> shopInfoList) {
        this.shopInfoList = shopInfoList;
    }

    public static class ServiceInfoExtMeta implements Serializable {
        private String memo;

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }

    public static class ServiceInfoMeta implements Serializable {
        /**
         * clipId, partnerId and userId are boxed Long and stay null when unset. secTagId, topTagId
         * and id are primitives that default to 0, so for them "not set" and zero look the same.
         */
        private Long clipId;
        private String images;
        private Long partnerId;
        private long secTagId;
        private String title;
        private long topTagId;
        private int type;
        private Long userId;
        private long id;

        public void setClipId(Long clipId) {
            this.clipId = clipId;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setPartnerId(Long partnerId) {
            this.partnerId = partnerId;
        }

        public void setSecTagId(long secTagId) {
            this.secTagId = secTagId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopTagId(long topTagId) {
            this.topTagId = topTagId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
