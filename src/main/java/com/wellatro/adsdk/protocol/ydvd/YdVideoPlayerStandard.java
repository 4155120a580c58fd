/*
 * Adds the visible layer over the base player: a black thumbnail image, a title line, a 0 to 100
 * progress bar and a text mute toggle. The thumbnail is hidden once play starts and shown again on
 * completion, on error or on return to NORMAL. Each state hook updates these views and then
 * forwards to one OnStatusChangeListener, which also gets progress ticks and taps on the video
 * area. The mute choice is kept in a field and pushed to the shared media interface whenever it is
 * toggled during play, and when play starts with the toggle enabled.
 */
package com.wellatro.adsdk.protocol.ydvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The ad video player of the feed: a thumbnail until the video plays, a title on top, a progress
 * line at the bottom and an optional mute toggle. The status listener hears every state.
 */
public class YdVideoPlayerStandard extends YdVideoPlayer {

    /**
     * The state hooks map onto it as NORMAL to onRelease, PREPARING to onPrepare, PLAYING to
     * onPlay, PAUSE to onPause, AUTO_COMPLETE to onAutoComplete and ERROR to onError.
     */
    public interface OnStatusChangeListener {
        void onPlay();

        void onPause();

        void onError();

        void onAutoComplete();

        void onPrepare();

        void onRelease();

        void setProgressAndText(int progress, long position, long duration);

        void onContainerClick();
    }

    public ImageView thumbImageView;
    private TextView titleTextView;
    private ProgressBar bottomProgressBar;
    private TextView volumeMuteButton;
    private boolean volumeMuteEnabled;
    private boolean volumeMute;
    private OnStatusChangeListener onStatusChangeListener;

    public YdVideoPlayerStandard(Context context) {
        super(context);
        initViews(context);
    }

    public YdVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setBackgroundColor(Color.BLACK);
        // Added after the base class's texture container, so it is drawn above the video and hides
        // it.
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        volumeMuteButton = new TextView(context);
        volumeMuteButton.setTextColor(Color.WHITE);
        volumeMuteButton.setVisibility(GONE);
        volumeMuteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping flips the stored mute state and, during play, the volume too.
                applyVolumeMute(!volumeMute);
            }
        });
        addView(volumeMuteButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        textureViewContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusChangeListener != null) {
                    onStatusChangeListener.onContainerClick();
                }
            }
        });
    }

    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        onStatusChangeListener = listener;
    }

    /**
     * The title is the first object, if any.
     */
    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        // An empty or null first object gives an empty title, so a reused view does not keep the
        // previous title.
        titleTextView.setText(objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
    }

    public void showVideoTitle(boolean show) {
        titleTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void hideBottomLayout() {
        bottomProgressBar.setVisibility(GONE);
    }

    /**
     * Shows the mute toggle.
     */
    public void enableVolumeMute(boolean enable) {
        volumeMuteEnabled = enable;
        // Also controls whether the stored mute state is applied each time play starts.
        volumeMuteButton.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setVolumeMute() {
        applyVolumeMute(true);
    }

    private void applyVolumeMute(boolean mute) {
        volumeMute = mute;
        volumeMuteButton.setText(mute ? "\u25c1\u00d7" : "\u25c1");
        // In NORMAL there is no play to change; the stored value waits for onStatePlaying when the
        // next play starts.
        if (currentState != CURRENT_STATE_NORMAL) {
            setVolume(mute ? 0f : 1f);
        }
    }

    @Override
    protected void onStateNormal() {
        thumbImageView.setVisibility(VISIBLE);
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onRelease();
        }
    }

    @Override
    protected void onStatePreparing() {
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onPrepare();
        }
    }

    @Override
    protected void onStatePlaying() {
        thumbImageView.setVisibility(GONE);
        // With YdMediaSystem each startVideo builds a fresh MediaPlayer at default volume, so the
        // mute choice is applied again here; this runs only while the toggle is enabled.
        if (volumeMuteEnabled) {
            setVolume(volumeMute ? 0f : 1f);
        }
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onPlay();
        }
    }

    @Override
    protected void onStatePause() {
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onPause();
        }
    }

    @Override
    protected void onStateAutoComplete() {
        thumbImageView.setVisibility(VISIBLE);
        // Progress ticks stop with the state change and may lag up to 300 ms, so the bar is set to
        // 100 here, for example after a last tick of 98.
        bottomProgressBar.setProgress(100);
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onAutoComplete();
        }
    }

    @Override
    protected void onStateError() {
        thumbImageView.setVisibility(VISIBLE);
        if (onStatusChangeListener != null) {
            onStatusChangeListener.onError();
        }
    }

    @Override
    protected void onProgress(int progress, long position, long duration) {
        // progress is already a percent, matching the bar's max of 100.
        bottomProgressBar.setProgress(progress);
        if (onStatusChangeListener != null) {
            onStatusChangeListener.setProgressAndText(progress, position, duration);
        }
    }
}
