/*
 * Callbacks for live call controls; the three toggles return a boolean result.
 */
package com.dormevio.zhiyue.android.view.activity.live;

public interface OnCallLiveEvent {
    boolean onToggleMic();

    boolean onToggleVideo();

    boolean onToggleSpeaker();

    void onCameraSwitch();

    void onCallStreamingConfig();

    void onCallHangUp();
}
