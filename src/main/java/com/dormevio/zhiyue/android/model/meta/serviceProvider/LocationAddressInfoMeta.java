/*
 * Holds a picked location as double coordinates plus name, detail and where strings; every field
 * except detail has a setter.
 */
package com.dormevio.zhiyue.android.model.meta.serviceProvider;

import java.io.Serializable;

public class LocationAddressInfoMeta implements Serializable {
    private double lat;
    private double lng;
    private String name;
    /**
     * Starts as an empty string rather than null, and with no setter only deserialization or
     * reflection changes it, so getDetail on a new instance returns a non-null value.
     */
    private String detail = "";
    private String where;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }
}
