package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;

public class CityMetaBean implements Serializable {
    private int code;
    private CityMetaBeanDataItem data;
    private String selectCity;

    public int getCode() {
        return code;
    }

    public CityMetaBeanDataItem getData() {
        return data;
    }

    public String getSelectCity() {
        return selectCity;
    }
}
