package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;

/**
 * Response with a string code and a single CityMetaBeanDataItem, which is null unless set.
 */
public class CityMetaGetBean implements Serializable {
    private String code;
    private CityMetaBeanDataItem data;

    public String getCode() {
        return code;
    }

    public CityMetaBeanDataItem getData() {
        return data;
    }
}
