/*
 * Acts on the chosen portal region. A region with an app id launches that app, otherwise the
 * region list screen opens; in both cases the splash activity finishes.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.launcher.AppLauncher;
import com.dormevio.zhiyue.android.view.activity.region.PortalRegionListActivity;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

class SplashRegionSelectCallback implements PortalRegionLoader.PortalRegionCallback {

    final SplashActivity splashActivity;

    SplashRegionSelectCallback(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onRegionSelected(PortalRegion region) {
        // A null region and a blank app id both count as no choice, and PortalRegionListActivity
        // is started with null as its second argument.
        if (region == null || StringUtils.isBlank(region.getAppId())) {
            PortalRegionListActivity.start(splashActivity.getActivity(), null);
            splashActivity.finish();
            return;
        }
        AppLauncher.start(splashActivity.getActivity(), region.getAppId());
        splashActivity.finish();
    }
}
