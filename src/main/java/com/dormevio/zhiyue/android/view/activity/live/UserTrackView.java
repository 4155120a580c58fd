/*
 * Builds its children in code: a full-size QNSurfaceView, a name label at the bottom-start corner
 * and a kick label at the top-end corner, hidden until setUser allows kicking. setUser assigns a
 * user and shows the view, setMicrophoneEnabled stores the mic state and dims the name, and clear
 * resets these without hiding the view. Both clicks go to the OnTrackViewClick listener and are
 * ignored while no user or no listener is set.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiniu.droid.rtc.QNSurfaceView;

/**
 * One user's video window in the live room: the surface the track renders to, the user's name,
 * a kick button (anchor only) and a tap on the window that toggles the user's microphone.
 */
public class UserTrackView extends FrameLayout {

    public interface OnTrackViewClick {
        void onClickKitOut(String userId);

        void onChangMicrophoneState(String userId, boolean enabled);
    }

    private final QNSurfaceView surfaceView;
    private final TextView nameView;
    private final TextView kickView;
    private String userId;
    /**
     * Starts true, so the first tap on a fresh window reports false, a request to turn the mic
     * off.
     */
    private boolean microphoneEnabled = true;
    private OnTrackViewClick onTrackViewClick;

    public UserTrackView(Context context) {
        super(context);
        surfaceView = new QNSurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        kickView = new TextView(context);
        kickView.setText("下麦");
        kickView.setVisibility(View.GONE);
        addView(kickView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        kickView.setOnClickListener(v -> {
            if (onTrackViewClick != null && userId != null) {
                onTrackViewClick.onClickKitOut(userId);
            }
        });
        setOnClickListener(v -> {
            if (onTrackViewClick != null && userId != null) {
                // The listener gets the opposite of the stored state; the state changes only
                // through setMicrophoneEnabled, so repeated taps before that report the same
                // value.
                onTrackViewClick.onChangMicrophoneState(userId, !microphoneEnabled);
            }
        });
    }

    public void setUser(String userId, String name, boolean canKick) {
        this.userId = userId;
        nameView.setText(name);
        kickView.setVisibility(canKick ? View.VISIBLE : View.GONE);
        setVisibility(View.VISIBLE);
    }

    public String getUserId() {
        return userId;
    }

    public QNSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setMicrophoneEnabled(boolean enabled) {
        microphoneEnabled = enabled;
        // Half opacity on the name marks a disabled microphone.
        nameView.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setOnTrackViewClick(OnTrackViewClick onTrackViewClick) {
        this.onTrackViewClick = onTrackViewClick;
    }

    public void clear() {
        userId = null;
        nameView.setText(null);
        kickView.setVisibility(View.GONE);
        // Visibility is left alone here; TrackWindowMgr.removeTrack hides the window itself after
        // calling clear.
        microphoneEnabled = true;
    }
}
