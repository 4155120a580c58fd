// Stand-in for the Qiniu RTC SDK: the engine's room events.
package com.qiniu.droid.rtc;

import java.util.List;

public interface QNRTCEngineEventListener {
    void onRoomStateChanged(QNRoomState state);

    void onRemoteUserJoined(String userId, String userData);

    void onRemoteUserLeft(String userId);

    void onLocalPublished(List<QNTrackInfo> trackInfoList);

    void onRemotePublished(String userId, List<QNTrackInfo> trackInfoList);

    void onKickedOut(String userId);

    void onError(int errorCode, String description);
}
