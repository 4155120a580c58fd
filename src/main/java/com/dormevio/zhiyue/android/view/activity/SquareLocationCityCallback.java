/*
 * HTTP callback that fills the city list on SquareLocationSelectActivity. It acts only when the
 * request succeeded and the bean's code is 0. In that case the selected city becomes a footer, the
 * header-and-footer adapter is installed, the stored position is selected and the city data is
 * loaded. Any other outcome leaves the list unchanged.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.region.CityMetaBean;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class SquareLocationCityCallback extends CallbackOk {

    final SquareLocationSelectActivity activity;

    SquareLocationCityCallback(SquareLocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo httpBuilder) throws IOException {
        super.onResponse(httpBuilder);
        if (httpBuilder.isSuccessful()) {
            CityMetaBean cityMetaBean = (CityMetaBean) httpBuilder.getData();
            if (cityMetaBean.getCode() == 0) {
                // The footer is added before the wrapping adapter is set on the list.
                activity.addCityFooter(cityMetaBean.getSelectCity());
                activity.recyclerView.setAdapter(activity.cityAdapter.getHeaderAndFooterAdapter());
                activity.cityAdapter.setSelectedPosition(activity.postion);
                activity.cityAdapter.setData(cityMetaBean.getData());
            }
        }
    }

    @Override
    public Class parserResultBean() {
        // Tells the HTTP library to parse the body into CityMetaBean, which is what onResponse
        // casts getData() to.
        return CityMetaBean.class;
    }
}
