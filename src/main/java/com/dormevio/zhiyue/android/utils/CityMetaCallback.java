/*
 * Handles the reply to the city-area lookup that CityPicker.updateCityArea starts. The HTTP
 * library parses the body into the class returned by parserResultBean, and onResponse then copies
 * the returned area id onto the shared ZhiyueModel.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.CityMetaBeanDataItem;
import com.dormevio.zhiyue.android.model.meta.region.CityMetaGetBean;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class CityMetaCallback extends CallbackOk {
    final CityPicker locationManager;
    final ZhiyueModel model;

    CityMetaCallback(CityPicker cityPicker, ZhiyueModel zhiyueModel) {
        this.locationManager = cityPicker;
        this.model = zhiyueModel;
    }

    @Override
    public void onResponse(
            HttpInfo response) throws IOException {
        super.onResponse(response);
        if (response.isSuccessful()) {
            CityMetaGetBean resultBean = (CityMetaGetBean) response.getData();
            // Only a result code of "0" counts as success. A null bean, any other code or null
            // data leaves the stored geo area id unchanged.
            if (resultBean != null && "0".equals(resultBean.getCode())) {
                CityMetaBeanDataItem data = resultBean.getData();
                if (data != null) {
                    int areaId = data.getAreaId();
                    model.setGeoAreaId(String.valueOf(areaId));
                }
            }
        }
    }

    @Override
    public Class parserResultBean() {
        return CityMetaGetBean.class;
    }
}
