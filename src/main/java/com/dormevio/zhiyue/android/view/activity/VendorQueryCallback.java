/*
 * Finishes startup once the vendor query succeeds: a logged-in user is tagged for NBS monitoring
 * and passed to the activity's onVipLoggedIn; with no user, the screen shows the VIP login button,
 * hides the watermark and wires the button to open VIP login.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.LogoutTask;
import com.dormevio.zhiyue.android.view.task.VendorQueryTask;
import com.networkbench.agent.impl.NBSAppAgent;

class VendorQueryCallback extends VendorQueryTask.VendorQueryListener {

    final SplashActivityBase activity;

    VendorQueryCallback(SplashActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        Logger.debug("SplashActivityBase", "VendorQueryTask callbacked");
        if (activity.app.getZhiyueModel().getUser() != null) {
            Logger.debug("SplashActivityBase", "vip system is logged in");
            NBSAppAgent.setUserIdentifier(ZhiyueApplication.getInstance().getZhiyueModel().getUserId());
            activity.onVipLoggedIn();
        } else {
            Logger.debug("SplashActivityBase", "vip system not a vip");
            // When settings record no earlier use, a LogoutTask is started; later launches skip it
            // and only log.
            if (!activity.app.getUserSettings().isUsed()) {
                Logger.debug("SplashActivityBase", "vip system first time used");
                new LogoutTask(activity.getActivity()).execute(new Void[0]);
            } else {
                Logger.debug("SplashActivityBase", "vip system, not the first time used");
            }
            activity.vipLoginButton.setVisibility(View.VISIBLE);

            activity.findViewById(R.id.watermark).setVisibility(View.GONE);
            activity.vipLoginButton.setOnClickListener(new VipLoginClickListener(this));
        }
    }

    @Override
    public void onFailure(Exception ex) {
        // Failures get only the base listener's handling; nothing on the screen is changed here.
        super.onFailure(ex);
    }


}
