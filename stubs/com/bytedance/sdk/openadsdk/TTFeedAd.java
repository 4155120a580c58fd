// Stand-in for the Pangle (ByteDance) ads SDK: a loaded feed ad (never loaded here).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
