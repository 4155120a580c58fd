package com.dormevio.zhiyue.android;

import android.content.Context;

/**
 * The settings this build of the app is made with: its id, name, portal, share texts, layout and
 * the keys of the services it uses. The app id changes when the user switches to another city app.
 */
public class AppConfig {

    /**
     * Where shares say they come from.
     */
    public static class ShareConfig {
        final String shareSource;
        final String shareTag;
        final String shareExtra;

        ShareConfig(String shareSource, String shareTag, String shareExtra) {
            this.shareSource = shareSource;
            this.shareTag = shareTag;
            this.shareExtra = shareExtra;
        }

        public String getShareSource() {
            return shareSource;
        }

        public String getShareTag() {
            return shareTag;
        }

        public String getShareExtra() {
            return shareExtra;
        }
    }

    /**
     * How the main screen is laid out.
     */
    public static class LayoutConfig {
        final boolean navFixFooter;

        LayoutConfig(boolean navFixFooter) {
            this.navFixFooter = navFixFooter;
        }

        public boolean isNavFixFooter() {
            return navFixFooter;
        }
    }

    private final Context context;
    private String appId;

    public AppConfig(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return context.getString(R.string.app_name);
    }

    public String getPortal() {
        return context.getString(R.string.portal_id);
    }

    public int getAppType() {
        return Integer.parseInt(context.getString(R.string.app_type));
    }

    public int getAppMode() {
        return context.getResources().getInteger(R.integer.app_mode);
    }

    public ShareConfig getShareConfig() {
        return new ShareConfig(context.getString(R.string.share_source), context.getString(R.string.share_tag),
                context.getString(R.string.share_extra));
    }

    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(context.getResources().getBoolean(R.bool.nav_fix_footer));
    }

    /** Whether the app shows the honour (hg) marks of users. */
    public boolean hasHg() {
        return context.getResources().getBoolean(R.bool.has_hg);
    }

    /** How long the floating tips stay, in milliseconds. */
    public long getFloatTime() {
        return context.getResources().getInteger(R.integer.float_time);
    }

    /** "1" turns video preloading off. */
    public String getVideoPreloadOff() {
        return context.getString(R.string.video_preload_off);
    }

    /** "1" lets videos preload on mobile data too. */
    public String getMobileVideoPreload() {
        return context.getString(R.string.mobile_video_preload);
    }

    public String getTingyunAndroid() {
        return context.getString(R.string.tingyun_android);
    }

    public String getTingyunAndroidHost() {
        return context.getString(R.string.tingyun_android_host);
    }
}
