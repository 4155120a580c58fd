// Stand-in for the Qiniu RTC SDK: the signalling client; there is no signalling server here, so it is never connected and every request answers a not-connected error.
package com.qiniu.droid.rtc.signal;

import com.qiniu.droid.rtc.processing.SdpError;

import java.util.Set;

import org.json.JSONObject;

public class SignalClient {
    public static final int ERROR_NOT_CONNECTED = 20101;

    public boolean isConnected() {
        return false;
    }

    // No message ever arrives, so a listener is not kept.
    public void registerListener(Set<SignalType> types, SignalListener listener) {
    }

    public void unregisterListener(SignalListener listener) {
    }

    public void sendRequest(SignalType type, JSONObject params, ResponseCallback callback) {
        callback.onResponse(type, new SdpError(ERROR_NOT_CONNECTED, "signal: " + type.getName() + " not connected"), null);
    }

    public interface ResponseCallback {
        void onResponse(SignalType type, SdpError error, JSONObject content);
    }
}
