/*
 * Click listener that opens the city search screen with the host's region data and request code
 * 10996, so the result returns to the host. Before region data has loaded the click does nothing,
 * and the NBS calls bracket the handler for instrumentation.
 */
package com.dormevio.zhiyue.android.view.activity.selectapp;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CityDistrictClickListener implements View.OnClickListener {

    final SelectCityDistrictActivity host;

    CityDistrictClickListener(SelectCityDistrictActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (host.regionMeta != null) {
            SelectCityDistrictSearchActivity.start(host.getActivity(), host.regionMeta, 10996);
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
