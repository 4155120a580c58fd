/*
 * Click listener for the card's close icon. It hides the card's root view without finishing the
 * activity.
 */
package com.dormevio.zhiyue.android.view.location;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HideOnClickListener implements View.OnClickListener {
    final LocationCard locationCard;

    HideOnClickListener(LocationCard locationCard) {
        this.locationCard = locationCard;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        locationCard.rootView.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
