/*
 * Collects writable provider fields: app id, description, telephone, landline and four location
 * strings. Every field has a getter and a setter and starts null, so any field the caller never
 * sets stays null when the object is serialized.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class ProviderPatchMeta implements Serializable {
    private String app_id;
    private String description;
    private String landline;
    /**
     * The coordinates are Strings, matching ProviderDetailMeta, so a double from
     * LocationAddressInfoMeta must be turned into text first: String.valueOf(31.2) gives "31.2",
     * and an unset double field on a new LocationAddressInfoMeta gives "0.0".
     */
    private String location_latitude;
    private String location_longitude;
    private String location_name;
    private String location_where;
    private String telephone;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getLocation_where() {
        return location_where;
    }

    public void setLocation_where(String location_where) {
        this.location_where = location_where;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
