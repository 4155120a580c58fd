/*
 * Player info listener that logs video and audio bitrate and frame-rate statistics at verbose
 * level and ignores every other info code.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.util.Log;

import com.pili.pldroid.player.PLOnInfoListener;

class LivePlayerInfoListener implements PLOnInfoListener {
    final LiveRoomActivity activity;

    LivePlayerInfoListener(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case 3:
            default:
                break;
            case 20001:
                // Integer division truncates to whole kb/s, for example an extra of 128500 logs
                // "128 kb/s".
                Log.v("Cutt", "VideoBitrate: " + extra / 1000 + " kb/s");
                break;
            case 20002:
                Log.v("Cutt", "VideoFps: " + extra);
                break;
            case 20003:
                Log.v("Cutt", "AudioBitrate: " + extra / 1000 + " kb/s");
                break;
            case 20004:
                Log.v("Cutt", "AudioFps: " + extra);
        }

    }
}
