// Stand-in for the Pangle (ByteDance) ads SDK: the init settings.
package com.bytedance.sdk.openadsdk;

/**
 * The built config carries none of the set values, whereas the Pangle SDK's init reads the app id
 * and options from it.
 */
public class TTAdConfig {

    // Only shapes an ad that never comes, so nothing of it is kept.
    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder globalDownloadListener(TTAppDownloadListener listener) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
