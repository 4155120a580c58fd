package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ProviderPatchMeta implements Serializable {
    private String app_id;
    private String description;
    private String landline;
    private String location_latitude;
    private String location_longitude;
    private String location_name;
    private String location_where;
    private String telephone;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setLocation_where(String location_where) {
        this.location_where = location_where;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
