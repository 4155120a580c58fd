/*
 * Opens the route screen for the corporate's location when the address text is tapped. The
 * coordinates are fixed when setProfile builds the listener, while host.address is read at click
 * time.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceRoadmapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LocationClickListener implements View.OnClickListener {
    final CorporateHomeHeaderView host;
    final String longitude;
    final String latitude;

    /**
     * This takes longitude before latitude, the reverse of the order in the lbs string.
     */
    LocationClickListener(CorporateHomeHeaderView host, String longitude, String latitude) {
        this.host = host;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // The coordinates are passed in the same longitude-then-latitude order, together with the
        // host's current address.
        ServiceRoadmapActivity.start(host.activity, longitude, latitude, host.address);

        NBSActionInstrumentation.onClickEventExit();
    }
}
