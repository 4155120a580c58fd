/*
 * Opens the map-based address picker for result when the address field of a
 * TicketCreateInformationFragment is tapped, with instrumentation calls placed before and after
 * the launch.
 */
package com.dormevio.zhiyue.android.view.fragment.ticketcreate;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.serviceprovider.ServiceProductEditAddrMapActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AddressClickListener implements View.OnClickListener {

    final TicketCreateInformationFragment fragment;

    AddressClickListener(TicketCreateInformationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The request code 10527 must match the one
        // TicketCreateInformationFragment.handleActivityResult checks, or the picked address is
        // never applied.
        ServiceProductEditAddrMapActivity.startForResult(fragment.getActivity(), 10527);
        NBSActionInstrumentation.onClickEventExit();
    }
}
