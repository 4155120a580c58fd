/*
 * Click listener that forwards every click to the Navigator's share action, between the NBS click
 * enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.nav.click;

import android.view.View;

import com.dormevio.zhiyue.android.view.navigation.controls.Navigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class NavActionOneClickListener extends NavClickListener implements View.OnClickListener {

    public NavActionOneClickListener(Navigator navigator) {
        super(navigator);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit hook runs only after this call returns normally.
        navigator.onShareClicked();
        NBSActionInstrumentation.onClickEventExit();
    }
}
