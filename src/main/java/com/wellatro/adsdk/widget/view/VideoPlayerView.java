/*
 * Wraps a YdVideoPlayerStandard, inflated into a frame, and turns its status and progress
 * callbacks into ad tracking reports for the bound AdvertisementCard. setData binds a card and
 * shows its thumbnail. activeVideo then detaches every other player in the static map through its
 * callback and starts playback unless the player state is 2. Each onPlay clears the once-per-play
 * flags. Progress updates then go through reportVideoPosition, which sends quartile, sN and fixed
 * 5/15/30 second events, each at most once per play. The static map is shared by all instances:
 * createPlayer fills it, and releasePlayer and activeVideo remove entries.
 */
package com.wellatro.adsdk.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellatro.adsdk.R;
import com.wellatro.adsdk.admodule.util.AdvertisementUtil;
import com.wellatro.adsdk.data.AdvertisementCard;
import com.wellatro.adsdk.helper.ImageLoaderHelper;
import com.wellatro.adsdk.helper.LayoutParamsHelper;
import com.wellatro.adsdk.protocol.ydvd.YdVideoPlayerStandard;
import com.wellatro.adsdk.utils.ContextUtil;
import com.wellatro.adsdk.utils.LogUtils;
import com.wellatro.adsdk.utils.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoPlayerView extends FrameLayout {

    private static final String TAG = "VideoPlayerView";

    /**
     * onVideoDetach is called on a player when another player's activeVideo removes it from the
     * map, and onPlayerClick is forwarded from the container click.
     */
    public interface IVideoCallback {
        void onVideoDetach();

        void onPlayerClick();

        void onPrepared();
    }

    /**
     * Set on automatic completion and cleared on each play; onRelease reads it.
     */
    boolean mHasComplete;
    /**
     * Stored by activeVideo; when true, onPrepare and onPlay force the player muted.
     */
    boolean auto;
    AdvertisementCard card;
    private FrameLayout frameLayout;
    IVideoCallback iVideoCallback;
    YdVideoPlayerStandard videoPlayer;
    private boolean mHasReportFirstQuartile;
    private boolean mHasReportMidPoint;
    private boolean mHasReportThirdQuartile;
    private boolean mHasReportS5;
    private boolean mHasReportS15;
    private boolean mHasReportS30;
    /**
     * Fixed second marks for the s5, s15 and s30 events, compared against the position in seconds.
     */
    int s5 = 5;
    int s15 = 15;
    int s30 = 30;

    /**
     * Parallel to reportSeconds: index i marks whether the i-th sN second has been reported in the
     * current play.
     */
    private boolean[] mHasReportSeconds;
    int[] reportSeconds;
    int reportSnIndex = -1;
    /**
     * Counts sN reports in the current play; no more are sent once it reaches 3.
     */
    private int mReportSecondsCount;
    boolean mHasReportEndEvent;
    /**
     * Millisecond value from the monotonic nanoTime clock, taken at prepare.
     */
    long mbStartTime = -1;

    /**
     * Static and shared by every instance, so a view stays referenced until releasePlayer or
     * another player's activeVideo removes it.
     */
    private static final Map<Integer, VideoPlayerView> mapPlayer = new HashMap<>();

    /**
     * A key that is already present is overwritten without calling the old player's onVideoDetach.
     */
    public static VideoPlayerView createPlayer(Context context, int key) {
        VideoPlayerView player = new VideoPlayerView(context);
        mapPlayer.put(key, player);
        return player;
    }

    public static void releasePlayer(int key) {
        mapPlayer.remove(key);
    }

    public VideoPlayerView(Context context) {
        super(context);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Called by every constructor; inflates the layout into this view, then hides the player's
     * bottom bar and enables mute.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.yd_ad_item_video, this, true);
        videoPlayer = (YdVideoPlayerStandard) findViewById(R.id.jcps_video);
        videoPlayer.hideBottomLayout();
        videoPlayer.enableVolumeMute(true);
        frameLayout = (FrameLayout) findViewById(R.id.fl_item_video);
        videoPlayer.setOnStatusChangeListener(new YdVideoPlayerStandard.OnStatusChangeListener() {
            @Override
            public void onPlay() {
                if (auto) {
                    videoPlayer.enableVolumeMute(true);
                    videoPlayer.setVolumeMute();
                }
                // Clearing the flags at each start lets a replay report its quartiles and second
                // marks again.
                resetAdVideoTimeFlag();
                AdvertisementUtil.reportCaiFengEvent(card, "video_start");
                LogUtils.d(TAG, "onPlay");
            }

            @Override
            public void onPause() {
                LogUtils.d(TAG, "onPause");
            }

            @Override
            public void onError() {
                LogUtils.d(TAG, "onError");
            }

            @Override
            public void onAutoComplete() {
                mHasComplete = true;
                // Sets the position to the full duration, since the last progress update may fall
                // short of the end.
                card.currentPosition = card.videoDuration;
                AdvertisementUtil.reportCaiFengEvent(card, "video_finish");
                LogUtils.d(TAG, "onAutoComplete");
            }

            @Override
            public void onPrepare() {
                if (auto) {
                    videoPlayer.setVolumeMute();
                    videoPlayer.enableVolumeMute(true);
                }
                mbStartTime = System.nanoTime() / 1000000L;
                LogUtils.d(TAG, "onPrepare");
            }

            @Override
            public void onRelease() {
                // Only marks the end event as handled; no report is sent from here.
                if (!mHasReportEndEvent && !mHasComplete) {
                    mHasReportEndEvent = true;
                }
                LogUtils.d(TAG, "onRelease");
            }

            @Override
            public void setProgressAndText(int progress, long position, long duration) {
                LogUtils.d(TAG,"setProgressAndText progress = " + progress + " position = " + position + " duration =" + duration);
                // reportVideoPosition divides both values by 1000 before comparing them to its
                // marks.
                reportVideoPosition(position, duration);
            }

            @Override
            public void onContainerClick() {
                if (iVideoCallback != null) {
                    iVideoCallback.onPlayerClick();
                }
            }

        });
    }

    /**
     * A null card or empty URL shows a toast and keeps any previously bound card.
     */
    public void setData(AdvertisementCard card, int viewType) {
        if (card == null || TextUtils.isEmpty(card.videoUrl)) {
            ToastUtils.showShort(ContextUtil.getApplicationContext(), "播放链接为空");
            return;
        }
        this.card = card;
        LayoutParamsHelper.resetVideoParams(videoPlayer, 1, viewType);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderHelper.displayImage(videoPlayer.thumbImageView, card.getImageUrl());

    }

    /**
     * The other players are detached even when this player has no usable card. Every entry whose
     * key differs from currentKey is removed, so this view is dropped too if it was registered
     * under another key.
     */
    public void activeVideo(boolean auto, int currentKey) {
        // Detach every other registered player so only this one stays active
        if (!mapPlayer.isEmpty()) {
            Iterator<Map.Entry<Integer,VideoPlayerView>>  iterator = mapPlayer.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer,VideoPlayerView>  entry = iterator.next();
                if (entry.getKey() != currentKey) {
                    VideoPlayerView detachVideoView = entry.getValue();
                    if (detachVideoView != null && detachVideoView.iVideoCallback != null) {
                        detachVideoView.iVideoCallback.onVideoDetach();
                    }
                    iterator.remove();
                }
            }
        }

        if (card == null || TextUtils.isEmpty(card.videoUrl)) {
            return;
        }

        this.auto = auto;
        // Any state other than 2 leads to a fresh setUp with the card's URL and title, followed by
        // startVideo.
        if (this.videoPlayer.currentState != 2) {
            this.videoPlayer.setUp(card.videoUrl, 1, card.title);
            this.videoPlayer.startVideo();
        }

    }

    /**
     * pause, start and reset swallow any exception from the player and only print its stack trace.
     */
    public void pause() {
        try {
            videoPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        try {
            videoPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        try {
            videoPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing false does nothing, so a title that is already shown is not hidden here.
     */
    public void showVideTitle(boolean isShow) {
        if (isShow) {
            videoPlayer.showVideoTitle(isShow);
        }
    }

    public void setVideoCallback(IVideoCallback callback) {
        this.iVideoCallback = callback;
    }


    /**
     * Example: a duration of 20000 becomes 20, which gives marks at 5, 10 and 15. A position of
     * 15999 truncates to 15 and fires the first quartile and midpoint (<=), but the third quartile
     * needs a position above 15 (<), so it fires at 16.
     */
    private void reportVideoPosition(long position, long duration) {
        if (card == null) {
            return;
        }

        position = position / 1000;
        duration /= 1000;
        LogUtils.d(TAG, "position =" + position + ",durarion =" + duration);

        card.currentPosition = (int) position;
        int positionFirstQuartile = (int) (duration * 0.25);
        int positionMidPoint = (int) (duration / 2);
        int positionSecondQuartile = (int) (duration * 0.75);
        if (!mHasReportFirstQuartile && positionFirstQuartile <= position) {
            AdvertisementUtil.reportVideoEvent(card, "first_quartile", null);
            mHasReportFirstQuartile = true;
        }

        if (!mHasReportMidPoint && positionMidPoint <= position) {
            AdvertisementUtil.reportVideoEvent(card, "midpoint", null);
            mHasReportMidPoint = true;
        }

        if (!mHasReportThirdQuartile && positionSecondQuartile < position) {
            AdvertisementUtil.reportVideoEvent(card, "third_quartile", null);
            mHasReportThirdQuartile = true;
        }

        // Built lazily from snMonitorUrls. Because onPlay nulls mHasReportSeconds, the arrays are
        // rebuilt on the first progress of each play. A mark equal to 5, 15 or 30 pre-sets that
        // fixed flag, so only the sN event is sent for it.
        if ((reportSeconds == null || mHasReportSeconds == null)
                && card.snMonitorUrls != null && !card.snMonitorUrls.isEmpty()) {
            int len = card.snMonitorUrls.size();
            reportSeconds = new int[len];
            mHasReportSeconds = new boolean[len];
            for (int i = 0; i < len; i++) {
                int reportSecond = card.snMonitorUrls.get(i).second;
                reportSeconds[i] = reportSecond;
                if(reportSecond == s5) {
                    mHasReportS5 = true;
                } else if (reportSecond == s15) {
                    mHasReportS15 = true;
                } else if (reportSecond == s30) {
                    mHasReportS30 = true;
                }
            }
        }

        // A mark fires only while the position is between sci and sci + 1, so a progress jump past
        // that window skips it. The break sends at most one sN event per call. Example: with marks
        // {3, 10}, a position of 3 reports index 0 with N replaced by 3.
        if (mReportSecondsCount < 3 && mHasReportSeconds != null && reportSeconds != null) {
            for (int i = 0; i < reportSeconds.length; i++) {
                int sci = reportSeconds[i];
                if (!mHasReportSeconds[i] && sci <= position && position - sci <= 1) {
                    mHasReportSeconds[i] = true;
                    reportSnIndex = i;
                    mReportSecondsCount++;

                    Map<String, String> monitorReplaces = new HashMap<>();
                    monitorReplaces.put("N", String.valueOf(sci));
                    AdvertisementUtil.reportVideoEvent(card, "sN", monitorReplaces);
                    break;
                }
            }
        }

        // Uses the same one-second window as sN: a fixed mark is reported only when the position
        // is at the mark or at most one second past it.
        if (!mHasReportS5 && s5 <= position && position - s5 <= 1) {
            AdvertisementUtil.reportVideoEvent(card, "s5", null);
            mHasReportS5 = true;
        }
        if (!mHasReportS15 && s15 <= position && position - s15 <= 1) {
            AdvertisementUtil.reportVideoEvent(card, "s15", null);
            mHasReportS15 = true;
        }

        if (!mHasReportS30 && s30 <= position&& position - s30 <= 1) {
            AdvertisementUtil.reportVideoEvent(card, "s30", null);
            mHasReportS30 = true;
        }
    }

    /**
     * reportSeconds and reportSnIndex keep their values here. card must already be set, because
     * its position is zeroed.
     */
    final void resetAdVideoTimeFlag() {
        mHasComplete = false;
        mHasReportFirstQuartile = false;
        mHasReportMidPoint = false;
        mHasReportThirdQuartile = false;
        mHasReportS5 = false;
        mHasReportS15 = false;
        mHasReportS30 = false;
        mHasReportSeconds = null;
        mReportSecondsCount = 0;
        this.card.currentPosition = 0;
        mHasReportEndEvent = false;
    }

    /**
     * Returns the player's raw state number unchanged.
     */
    public int getState() {
        return videoPlayer.currentState;
    }

}
