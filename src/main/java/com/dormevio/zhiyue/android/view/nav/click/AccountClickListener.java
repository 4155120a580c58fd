/*
 * Handles a click on the account entry by choosing a destination from the current user. A present,
 * non-anonymous user goes to the VIP center, and everyone else goes to favorites.
 */
package com.dormevio.zhiyue.android.view.nav.click;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.navigation.controls.Navigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AccountClickListener extends NavClickListener implements View.OnClickListener {

    /**
     * Kept so the current user is read from the app model at click time, not at construction.
     */
    private ZhiyueApplication application;

    public AccountClickListener(Navigator navigator, ZhiyueApplication application) {
        super(navigator);
        this.application = application;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        User user = this.application.getZhiyueModel().getUser();
        // A null user and an anonymous user both go to favorites; onVipCenterClicked receives null
        // as its argument.
        if (null != user && !user.isAnonymous()) {
            navigator.onVipCenterClicked(null);
        } else {
            navigator.onFavoriteClicked();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
