/*
 * Handles a tap on one city row by returning the chosen city's app id and name to the calling
 * activity as a RESULT_OK result, then closing the activity that owns the adapter.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.selectApp.AppListAndRegionMeta;
import com.dormevio.zhiyue.android.utils.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CityItemClickListener implements View.OnClickListener {

    final CityListAdapter adapter;
    final AppListAndRegionMeta.CityBvo city;

    CityItemClickListener(CityListAdapter adapter,
                          AppListAndRegionMeta.CityBvo city) {
        this.adapter = adapter;
        this.city = city;
    }


    /**
     * Any exception while building or delivering the result is logged and swallowed, and the NBS
     * exit call still runs afterwards.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        try {
            Intent data = new Intent();
            // Prefixing with "" turns whatever type getAppId returns into a String extra. Callers
            // read it under the key "selectAppId".
            data.putExtra("selectAppId", "" + city.getAppId());
            data.putExtra("selectCityName", city.getName());

            // The result is set before finish so that it reaches the caller when the activity
            // closes.
            adapter.activity.setResult(Activity.RESULT_OK, data);

            adapter.activity.finish();
        } catch (Exception e) {
            Logger.errorWithThrowable("SelectCityDistrictAdapter",
                    "scdsli_root onClick error ", e);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
