/*
 * Contract for a loaded sdk class to start up from the config and its app credentials.
 */
package com.wellatro.ads;

import android.content.Context;

public interface SDKInitializer {
    void init(Context context, Config adConfig, String appId, String appName, String appSecret);
}
