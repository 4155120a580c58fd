/*
 * Pairs a city item with its position and an int source type, all held in public mutable fields.
 */
package com.dormevio.zhiyue.android.eventdata;

import com.dormevio.zhiyue.android.model.meta.region.CityMetaBeanDataItem;

public class CityPosition {
    public int source;
    public int position= -1;
    public CityMetaBeanDataItem cityItem;

    public CityPosition(int pos, CityMetaBeanDataItem city, int sourceType) {
        this.position = pos;
        this.cityItem = city;
        this.source = sourceType;
    }
}
