package com.dormevio.zhiyue.android;

import com.dormevio.zhiyue.android.api.remote.ZhiyueApiClient;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * One app open in this process: its id and the model its requests go through. A city app opened
 * from the portal has its own context; the portal's is kept as the host app (ZhiyueApplication).
 */
public class AppContext {

    final ZhiyueApplication application;
    final String appId;
    final ZhiyueApiClient zhiyueApiClient;
    final ZhiyueModel zhiyueModel;

    AppContext(ZhiyueApplication application, String appId, ZhiyueApiClient zhiyueApiClient, ZhiyueModel zhiyueModel) {
        this.application = application;
        this.appId = appId;
        this.zhiyueApiClient = zhiyueApiClient;
        this.zhiyueModel = zhiyueModel;
    }

    public String getAppId() {
        return appId;
    }

    /** The signed-in user of this app ("" when none). */
    public String getUserId() {
        return zhiyueModel.getUserId();
    }

    public ZhiyueModel getZhiyueModel() {
        return zhiyueModel;
    }

    public String getPortal() {
        return application.getAppConfig().getPortal();
    }

    /** The city (zone) the user chose. */
    public String getHostZoneId() {
        return application.getUserSettings().getCityId();
    }

    public int getVersionCode() {
        return getVersionInfo().getVersionCode();
    }

    /** Where the installed version's code and name are read. */
    public SystemManagers getVersionInfo() {
        return application.getSystemManagers();
    }

    /** The app is closed: its cached data goes, and the application no longer keeps it as host. */
    public void onTerminate() {
        zhiyueModel.clearCache();
        application.onAppTerminated(this);
    }

    /** Finishes the screens that are open. */
    public void finish() {
        application.exit(null);
    }
}
