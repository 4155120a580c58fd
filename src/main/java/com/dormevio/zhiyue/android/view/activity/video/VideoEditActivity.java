/*
 * Sets up a trim screen for one video file. onCreate samples thumbnails with
 * MediaMetadataRetriever to fill the timeline, sizes the range bar to at most MAX_CUT_DURATION,
 * prepares the trimmer and starts looping playback. averageMsPx (milliseconds per pixel of the
 * range width) turns leftProgress, rightProgress and scrollPos into the marker's pixel positions.
 * videoStart posts run on handler and restarts the marker animation; videoPause, onPause and
 * onDestroy undo this. Done pauses playback and trims leftProgress to rightProgress in FAST mode
 * behind a progress dialog. The listener classes reach this state through its package-private
 * fields.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.qncamera.edit.RangeSeekBar;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Trims a video: the timeline shows its frames, the range bar picks the part to keep (at most
 * MAX_CUT_DURATION) and the player loops over it. The result carries the trimmed file in "path".
 */
public class VideoEditActivity extends Activity {
    static final String TAG = "VideoEditActivity";
    /**
     * Key of the source path in the starting intent; VideoEditTransitionActivity forwards its path
     * under the same key.
     */
    static final String EXTRA_PATH = "path";
    /**
     * 15000 ms. A shorter video uses its own duration as the range instead.
     */
    static final long MAX_CUT_DURATION = 15 * 1000L;
    /**
     * Number of thumbnails that fill the range width, so frameWidth is the range width divided by
     * 10.
     */
    static final int MAX_COUNT_RANGE = 10;

    VideoView mVideoView;
    RangeSeekBar seekBar;
    View positionIcon;
    ProgressDialog progressDialog;
    PLShortVideoTrimmer mShortVideoTrimmer;
    final Handler handler = new Handler();
    /**
     * videoStart removes and re-posts this so at most one copy is pending; videoPause and
     * onDestroy remove it.
     */
    final Runnable run = new ProgressUpdateRunnable(this);

    /**
     * Trim bounds in milliseconds, used by trimWithMode, the playback loop and the marker
     * animation; onCreate sets them to 0 and rangeMs.
     */
    long leftProgress;
    long rightProgress;
    /**
     * Time offset in milliseconds that startPositionAnimation subtracts before converting to
     * pixels.
     */
    long scrollPos;
    boolean isSeeking;
    boolean isOverScaledTouchSlop;
    /**
     * Milliseconds per pixel of the range width; 0 when the duration could not be read, which
     * turns off the marker animation.
     */
    float averageMsPx;
    int lastScrollX;
    int mScaledTouchSlop;

    private String path;
    private long duration;
    private RecyclerView timeline;
    private LinearLayoutManager timelineLayout;
    private TextView timeView;
    private ValueAnimator positionAnimator;
    private int frameWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_edit);
        path = getIntent().getStringExtra(EXTRA_PATH);
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        mVideoView = findViewById(R.id.ave_video_view);
        positionIcon = findViewById(R.id.ave_position_icon);
        timeView = findViewById(R.id.ave_tv_time);
        timeline = findViewById(R.id.ave_rv_frames);
        timelineLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        timeline.setLayoutManager(timelineLayout);
        timeline.addOnScrollListener(new TimelineScrollListener(this));
        findViewById(R.id.ave_tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.ave_tv_done).setOnClickListener(v -> trimWithMode(PLShortVideoTrimmer.TRIM_MODE.FAST));

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        List<Bitmap> frames = new ArrayList<>();
        // The 35dp inset matches the blank items at each end of the timeline and the marker
        // offset. For example, on a 1080px screen at density 3 the inset is 105px, rangeWidth is
        // 870 and frameWidth is 87.
        int padding = DisplayUtils.dp2px(this, 35);
        int rangeWidth = DisplayUtils.getScreenWidth(this) - padding * 2;
        frameWidth = rangeWidth / MAX_COUNT_RANGE;
        try {
            retriever.setDataSource(path);
            // A missing duration makes parseLong throw, so the error tip shows and duration stays
            // 0.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            long rangeMs = Math.min(duration, MAX_CUT_DURATION);
            // For a 40000 ms video: rangeMs is 15000 and frameMs is 1500. Frames are taken at 0,
            // 1500, … 39000, which gives 27 thumbnails, and 10 of them span the range.
            long frameMs = rangeMs / MAX_COUNT_RANGE;
            // The frameMs > 0 check stops an endless loop when the duration is under 10 ms.
            // getFrameAtTime takes microseconds, hence t * 1000.
            for (long t = 0; frameMs > 0 && t < duration; t += frameMs) {
                frames.add(retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC));
            }
        } catch (Exception e) {
            TrimErrorTips.showErrorTip(this, 0);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Recomputed here because the earlier rangeMs is scoped to the try block.
        long rangeMs = Math.min(duration, MAX_CUT_DURATION);
        // With the numbers above, this is 15000 / 870, about 17.24 ms per pixel.
        averageMsPx = rangeWidth > 0 ? rangeMs * 1f / rangeWidth : 0;
        timeline.setAdapter(new FrameAdapter(frames));
        leftProgress = 0;
        rightProgress = rangeMs;

        seekBar = new RangeSeekBar(this, 0L, rangeMs);
        seekBar.setOnRangeChangedListener(new RangeSeekListener(this));
        ((LinearLayout) findViewById(R.id.ave_ll_seek_bar)).addView(seekBar,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateTime(leftProgress, rightProgress);

        // Output goes to a new timestamp-named file in the external cache, so each screen writes
        // its own file.
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, path, new File(getExternalCacheDir(), "trim_" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
        mVideoView.setVideoPath(path);
        mVideoView.setOnPreparedListener(new PlayerPreparedListener(this));
        mVideoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        videoStart();
    }

    int getScrollXDistance() {
        int position = timelineLayout.findFirstVisibleItemPosition();
        View first = timelineLayout.findViewByPosition(position);
        if (first == null) {
            return -DisplayUtils.dp2px(this, 35);
        }
        // Scroll distance is the first visible item's index times its width, plus how far it is
        // scrolled off. For example, position 3, width 87 and left -20 give 281px. With no
        // laid-out item it returns minus the inset.
        return position * first.getWidth() - first.getLeft();
    }

    void updateTime(long left, long right) {
        // For example, left 0 and right 15000 show 15.0 seconds.
        timeView.setText(String.format(Locale.getDefault(), "已选取 %.1f 秒", (right - left) / 1000f));
    }

    void videoStart() {
        mVideoView.start();
        positionIcon.clearAnimation();
        // The old animator is cancelled before a new one starts, so two never drive the marker at
        // once.
        if (positionAnimator != null && positionAnimator.isRunning()) {
            positionAnimator.cancel();
        }
        startPositionAnimation();
        handler.removeCallbacks(run);
        handler.post(run);
    }

    void videoPause() {
        // isSeeking is reset even when nothing was playing. The callbacks are removed only if the
        // player was playing.
        isSeeking = false;
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            handler.removeCallbacks(run);
        }
        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
        positionIcon.clearAnimation();
        if (positionAnimator != null && positionAnimator.isRunning()) {
            positionAnimator.cancel();
        }
    }

    /** Loops back to the left edge once playback passes the right edge. */
    void videoProgressUpdate() {
        long currentPosition = mVideoView.getCurrentPosition();
        // Once playback reaches the right bound it jumps back to the left one, and the marker
        // restarts from the left edge.
        if (currentPosition >= rightProgress) {
            mVideoView.seekTo((int) leftProgress);
            positionIcon.clearAnimation();
            if (positionAnimator != null && positionAnimator.isRunning()) {
                positionAnimator.cancel();
            }
            startPositionAnimation();
        }
    }

    private void startPositionAnimation() {
        if (averageMsPx <= 0) {
            return;
        }
        int padding = DisplayUtils.dp2px(this, 35);
        // Pixel position is the inset plus (time - scrollPos) / averageMsPx. For example, left 0,
        // right 15000 and scrollPos 0 run from 105 to 975px.
        int start = (int) (padding + (leftProgress - scrollPos) / averageMsPx);
        int end = (int) (padding + (rightProgress - scrollPos) / averageMsPx);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
        // The duration equals the selected span in milliseconds, so the marker moves at playback
        // speed.
        positionAnimator = ValueAnimator.ofInt(start, end).setDuration(rightProgress - leftProgress);
        positionAnimator.setInterpolator(new LinearInterpolator());
        // The listener gets the icon's layout params; the cast above requires the icon to sit in a
        // FrameLayout.
        positionAnimator.addUpdateListener(new PositionIconAnimatorListener(this, params));
        positionIcon.setVisibility(View.VISIBLE);
        positionAnimator.start();
    }

    void trimWithMode(PLShortVideoTrimmer.TRIM_MODE mode) {
        videoPause();
        // The dialog is built once and reused; each trim resets its progress to 0.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在处理...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new TrimCancelListener(this));
        }
        progressDialog.setProgress(0);
        progressDialog.show();
        // Trims the source from leftProgress to rightProgress (milliseconds) into the cache file
        // chosen in onCreate.
        mShortVideoTrimmer.trim(leftProgress, rightProgress, mode, new VideoTrimListener(this, mode));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback, the progress posts and the marker while the screen is hidden.
        videoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(run);
        if (positionAnimator != null) {
            positionAnimator.cancel();
        }
        // Playback and the trimmer are released only after the posted callbacks and animator are
        // stopped.
        mVideoView.stopPlayback();
        mShortVideoTrimmer.destroy();
    }

    /** The timeline's frames, one thumbnail per frame, between a 35dp blank at each end. */
    class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<Bitmap> frames;

        FrameAdapter(List<Bitmap> frames) {
            this.frames = frames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int padding = DisplayUtils.dp2px(VideoEditActivity.this, 35);
            // Item 0 and item frames.size() + 1 are the blank 35dp ends. Items in between show
            // frame position - 1, so with 27 frames, items 1 to 27 map to frames 0 to 26.
            boolean edge = position == 0 || position == frames.size() + 1;
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(edge ? padding : frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            ((ImageView) holder.itemView).setImageBitmap(edge ? null : frames.get(position - 1));
        }

        @Override
        public int getItemCount() {
            // Two extra items for the blank ends.
            return frames.size() + 2;
        }
    }
}
