/*
 * Handles a tap on one entry of an action sheet shown by ActionSheetJsApi. The entry's type
 * decides what happens: its callback string is either run as JavaScript in the sheet's web view or
 * opened as a URL through LinkRouter.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.LinkBvo;
import com.dormevio.zhiyue.android.api.model.meta.vote.Actions;
import com.dormevio.zhiyue.android.view.commen.LinkRouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ActionButtonListener implements View.OnClickListener {
    final ActionSheetJsApi popup;
    final Actions actions;
    /**
     * Position of the tapped entry in actions.getActions(); each listener instance is bound to
     * exactly one entry.
     */
    final int index;

    ActionButtonListener(ActionSheetJsApi popup, Actions actions, int index) {
        this.popup = popup;
        this.actions = actions;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // Type 1 runs the callback in the page and then closes the dialog. Type 2 routes the
        // callback as a link and leaves the dialog open. Any other type does nothing.
        if (actions.getActions().get(index).getType() == 1) {
            popup.executeToJs(popup.webView, actions.getActions().get(index).getCallback(), "");
            popup.dialog.dismiss();

        } else if (actions.getActions().get(index).getType() == 2) {
            LinkRouter.open(popup.activity, new LinkBvo("url", actions.getActions().get(index).getCallback()));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
