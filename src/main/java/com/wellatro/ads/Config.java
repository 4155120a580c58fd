/*
 * Holds the app id, app key, debug flag and the sdk type keys that SDKManager.initSdks walks to
 * initialize sdks. It is filled through the nested Builder, whose build() returns the same
 * instance it has been filling.
 */
package com.wellatro.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    private String appId = "";
    private String appKey = "";
    private boolean debug = false;
    /**
     * getSupportedSdks returns this live list, so edits by a caller change the config itself.
     */
    private List<String> supportedSdks = new ArrayList<>();

    public String getAppId() {
        return appId;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public void setAppKey(String key) {
        this.appKey = key;
    }

    public boolean isDebug() {
        return debug;
    }

    private void setDebug(boolean debug) {
        this.debug = debug;
    }

    public List<String> getSupportedSdks() {
        return this.supportedSdks;
    }

    /**
     * Replaces the whole list rather than appending to it. A null array makes Arrays.asList throw
     * NullPointerException after the list has already been cleared.
     */
    public void setSupportedSdks(String[] sdks) {
        supportedSdks.clear();
        supportedSdks.addAll(Arrays.asList(sdks));
    }

    public static class Builder {
        private Config config = new Config();

        public Config build() {
            return config;
        }

        public Builder setAppId(String appId) {
            config.setAppId(appId);
            return this;
        }

        public Builder setAppKey(String key) {
            config.setAppKey(key);
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            config.setDebug(isDebug);
            return this;
        }

        public Builder setSupportedSdks(String[] sdks) {
            config.setSupportedSdks(sdks);
            return this;
        }
    }
}
