package com.dormevio.zhiyue.android.model.meta.region;

import java.io.Serializable;
import java.util.List;

/**
 * Response with an int code, a list of CityMetaBeanDataItem entries and a separate selectCity item
 * of the same type. Nothing here checks that selectCity is one of the entries in data.
 */
public class CityMetaBean implements Serializable {
    private int code;
    private List<CityMetaBeanDataItem> data;
    private CityMetaBeanDataItem selectCity;

    public int getCode() {
        return code;
    }

    public List<CityMetaBeanDataItem> getData() {
        return data;
    }

    public CityMetaBeanDataItem getSelectCity() {
        return selectCity;
    }
}
