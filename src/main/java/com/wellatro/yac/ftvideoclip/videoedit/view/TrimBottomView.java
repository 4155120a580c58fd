/*
 * Shows a trimming strip below a video editor. A scrolling row of extracted thumbnails sits under
 * a range seek bar, and together they give a start and end time in milliseconds that the OK button
 * sends to the trimmer. initData must run first: it measures the file, sizes the thumbnail row and
 * seek bar, and starts a worker thread that posts frames back through mUIHandler into the adapter.
 * leftProgress and rightProgress are shared by the scroll listener, seek bar listener, marker
 * animation and OK button, and each is a seek-bar value plus scrollPos, the time offset of the
 * scrolled row. A handler loop keeps preview playback inside those bounds and slides a position
 * marker across the strip.
 */
package com.wellatro.yac.ftvideoclip.videoedit.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoPlayerListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.wellatro.yac.ftvideoclip.R;
import com.wellatro.yac.ftvideoclip.videoedit.adapter.VideoEditAdapter;
import com.wellatro.yac.ftvideoclip.videoedit.listener.OnTrimBottomOperateListener;
import com.wellatro.yac.ftvideoclip.videoedit.model.VideoEditInfo;
import com.wellatro.yac.ftvideoclip.videoedit.util.EditSpacingItemDecoration;
import com.wellatro.yac.ftvideoclip.videoedit.util.ExtractFrameWorkThread;
import com.wellatro.yac.ftvideoclip.videoedit.util.PictureUtils;
import com.wellatro.yac.ftvideoclip.videoedit.util.Utils;

import java.io.File;
import java.lang.ref.WeakReference;

public class TrimBottomView extends BaseBottomView {
    /**
     * 修剪的最长时间
     */
    private long maxTrim = 60 * 1000L;// 60s
    /**
     * 修剪的最短时间
     */
    private long minTrim = 3 * 1000L;// 3s
    /**
     * Number of thumbnails that span the visible strip width mMaxWidth; each thumbnail is
     * mMaxWidth divided by this count, and longer videos get proportionally more thumbnails beyond
     * the visible width.
     */
    private static final int MAX_COUNT_RANGE = 10;  //seekBar的区域内一共有多少张图片
    private static final long MAX_CUT_DURATION = 60000L;
    private RecyclerView mRecyclerView;
    private VideoEditAdapter videoEditAdapter;
    RangeSeekBar seekBar;
    private LinearLayout seekBarLayout;
    private ImageView btnOk;
    private ImageView btnClose;
    ImageView positionIcon;
    private TextView tvDuration;
    private ValueAnimator animator;
    private int mMaxWidth;
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    private String OutPutFileDirPath;

    private String path;
    PLShortVideoEditor shortVideoEditor;
    PLShortVideoTrimmer mShortVideoTrimmer;
    private PLMediaFile mediaFile;
    private long duration;
    /**
     * Computed over the whole thumbnail row, so it turns a scrolled pixel distance into a time
     * offset for scrollPos.
     */
    float averageMsPx;//每px所占用的ms毫秒
    /**
     * Computed over the visible width and the initial selected range, and used only to turn
     * seek-bar times into marker pixel positions.
     */
    private float averagePxMs;//每毫秒所占的px
    OnTrimBottomOperateListener operateListener;

    /**
     * 开始位置
     */
    long leftProgress;
    /**
     * 结束位置
     */
    long rightProgress;
    /**
     * recyclerView 滚动的距离，也就是视频滚动的距离
     */
    int lastScrollX;
    /**
     * Minimum scroll change, in pixels, before a RecyclerView scroll moves the selection; set in
     * initData from the system touch slop.
     */
    int mScaledTouchSlop;

    public TrimBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TrimBottomView(@NonNull Context context) {
        this(context, null);
    }

    public TrimBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void init() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_trim_bottom, this);
        initView();
    }

    private void initView() {
        tvDuration = findViewById(R.id.ave_tv_duration);
        seekBarLayout = findViewById(R.id.id_seekBarLayout);
        positionIcon = findViewById(R.id.positionIcon);
        mRecyclerView = findViewById(R.id.id_rv_id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Item width is the screen width minus 70 dp (the 35 dp margin used on each side
        // elsewhere), divided by MAX_COUNT_RANGE; e.g. 1080 px at density 3 gives (1080 - 210) /
        // 10 = 87 px.
        videoEditAdapter = new VideoEditAdapter(mContext, (Utils.getScreenSize(mContext).x - Utils.dip2px(mContext, 70)) / MAX_COUNT_RANGE);
        mRecyclerView.setAdapter(videoEditAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        btnOk = findViewById(R.id.btn_ok);
        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateListener != null) {
                    operateListener.onTrimClose();
                }
            }
        });
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks against the fixed 3000 ms constant, not the minTrim passed to initData.
                if (rightProgress - leftProgress < MIN_CUT_DURATION) {
                    Toast.makeText(mContext, "不能少于3s", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (operateListener != null) {
                    // Relies on initData having created mShortVideoTrimmer; success and failure
                    // results are passed on to the listener, while progress and cancel callbacks
                    // are ignored.
                    mShortVideoTrimmer.trim(leftProgress, rightProgress, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String path) {
                            if (operateListener != null) {
                                operateListener.onSaveVideoSuccess(path);
                            }
                        }

                        @Override
                        public void onSaveVideoFailed(int errorCode) {
                            if (operateListener != null) {
                                operateListener.onSaveVideoFailed(errorCode);
                            }
                        }

                        @Override
                        public void onProgressUpdate(float percentage) {

                        }

                        @Override
                        public void onSaveVideoCanceled() {

                        }
                    });
                    // Reported as soon as the trim request has been issued, not when it finishes.
                    operateListener.onTrimStart();
                }
            }
        });
    }

    /**
     * Must be called once after construction and before the view is shown; operateListener should
     * already be set so that a missing file can report onTrimClose.
     */
    public void initData(PLShortVideoEditor shortVideoEditor, String path, String outputDirPath, long maxTrim, long minTrim) {
        this.shortVideoEditor = shortVideoEditor;
        this.path = path;
        this.maxTrim = maxTrim;
        this.minTrim = minTrim;
        // The trimmer is created before the existence check, so destroy still releases it when the
        // method returns early.
        mShortVideoTrimmer = new PLShortVideoTrimmer(mContext, path, outputDirPath);
        if (!new File(this.path).exists()) {
            Toast.makeText(mContext, "视频文件不存在", Toast.LENGTH_LONG).show();
            if (operateListener != null) {
                operateListener.onTrimClose();
            }
            return;
        }
        mediaFile = new PLMediaFile(this.path);
        duration = mediaFile.getDurationMs();
        mMaxWidth = Utils.getScreenSize(mContext).x - Utils.dip2px(mContext, 70);
        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        mScaledTouchSlop = configuration.getScaledTouchSlop();
        // When playback reaches the end of the file, the marker loop is restarted, which seeks
        // nothing itself but resumes polling so videoProgressUpdate can jump back to leftProgress.
        shortVideoEditor.setVideoPlayerListener(new PLVideoPlayerListener() {
            @Override
            public void onCompletion() {
                startPositionAnim();
            }
        });
        initEditVideo();
    }

    /**
     * 初始化编辑视频方法、对界面按钮进行更新
     */
    private void initEditVideo() {

        int endBmpValue;
        // 缩略图列表的总宽度
        int rangeWidth;
        // 是否需要裁剪视频
        boolean needCutVideo = false;
        // Longer than maxTrim: the thumbnail count grows with the ratio, e.g. 150000 ms over 60000
        // ms gives ceil(2.5 * 10) = 25 thumbnails, and with 87 px items the row is 87 * 25 = 2175
        // px wide.
        if (duration > maxTrim) {
            endBmpValue = (int) Math.ceil(duration * 1.0f / (maxTrim * 1.0f) * MAX_COUNT_RANGE);
            needCutVideo = true;
            rangeWidth = (mMaxWidth / MAX_COUNT_RANGE) * endBmpValue;

        } else {
            rangeWidth = mMaxWidth;
            endBmpValue = MAX_COUNT_RANGE;
        }

        // The decoration receives the same 35 dp margin and the thumbnail count.
        mRecyclerView.addItemDecoration(new EditSpacingItemDecoration(Utils.dip2px(mContext, 35), endBmpValue));

        if (needCutVideo) { // 裁剪视频
            // For long videos the seek bar covers only a maxTrim window; scrolling the row moves
            // that window through the video.
            seekBar = new RangeSeekBar(mContext, 0L, maxTrim);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(maxTrim);
        } else {
            seekBar = new RangeSeekBar(mContext, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }

        seekBar.setMin_cut_time(minTrim);//设置最小裁剪时间
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);
        seekBarLayout.addView(seekBar);


        // Example: 150000 ms over a 2175 px row gives about 68.97 ms per pixel; a 40000 ms video
        // over 870 px gives about 45.98.
        averageMsPx = duration * 1.0f / rangeWidth * 1.0f;
        OutPutFileDirPath = PictureUtils.getSaveEditThumbnailDir();
        // Frames are extracted at the same width as the adapter items and 55 dp high, one per
        // thumbnail from 0 to duration.
        int extractW = (Utils.getScreenSize(mContext).x - Utils.dip2px(mContext, 70)) / MAX_COUNT_RANGE;
        int extractH = Utils.dip2px(mContext, 55);
        mExtractFrameWorkThread = new ExtractFrameWorkThread(extractW, extractH, mUIHandler,
                path, OutPutFileDirPath, 0, duration, endBmpValue);
        mExtractFrameWorkThread.start();


        leftProgress = 0;
        if (needCutVideo) {
            rightProgress = maxTrim;
        } else {
            rightProgress = duration;
        }

        // Example: 870 px over a 60000 ms window gives 0.0145 px per ms.
        averagePxMs = (mMaxWidth * 1.0f / (rightProgress - leftProgress));
        updateTime(leftProgress, rightProgress);
    }


    /**
     * Animates the marker's left margin linearly from the pixel of leftProgress to the pixel of
     * rightProgress, both taken relative to scrollPos and shifted by the 35 dp margin.
     */
    final void anim(long currentPosition) {
        positionIcon.setVisibility(View.VISIBLE);
        final FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
        // Example with seek-bar values 5000 and 20000, 0.0145 px/ms and a 105 px margin: the
        // margin runs from 177 to 395 px.
        animator = ValueAnimator.ofInt((int) ((leftProgress - scrollPos) * averagePxMs + Utils.dip2px(mContext, 35)), (int) (Utils.dip2px(mContext, 35) + (rightProgress - scrollPos) * averagePxMs));
        // Duration is rightProgress minus the current position in ms, so the marker reaches the
        // right edge when playback reaches rightProgress; it always starts from the left edge.
        animator.setDuration((rightProgress - scrollPos) - (currentPosition - scrollPos));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                layoutParams.leftMargin = (int) valueAnimator.getAnimatedValue();
                positionIcon.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Polled by run; once playback passes rightProgress it seeks back to leftProgress and restarts
     * the marker, which makes the preview loop over the selection.
     */
    public void videoProgressUpdate() {
        if (shortVideoEditor.getCurrentPosition() >= rightProgress) {
            shortVideoEditor.seekTo((int) leftProgress);
            startPositionAnim();
        }
    }


    /**
     * Stops any running marker animation and both pending runnables before scheduling a fresh
     * start, so repeated calls never leave two polling loops or two animators active.
     */
    final void startPositionAnim() {
        positionIcon.clearAnimation();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        handler.removeCallbacks(run);
        handler.removeCallbacks(animStartRun);
        // The 200 ms delay lets a preceding seek take effect before getCurrentPosition is read in
        // animStartRun.
        handler.postDelayed(animStartRun, 200);
    }

    /**
     * Starts the marker from the current playback position, then starts the 500 ms polling loop.
     */
    private final Runnable animStartRun = new Runnable() {
        @Override
        public void run() {
            anim(shortVideoEditor.getCurrentPosition());
            handler.post(run);
        }
    };

    Handler handler = new Handler();
    /**
     * Reposts itself every 500 ms until startPositionAnim or destroy removes it.
     */
    Runnable run = new Runnable() {

        @Override
        public void run() {
            videoProgressUpdate();
            handler.postDelayed(run, 500);
        }
    };


    
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int scrollX = getScrollXDistance();

            //达不到滚动的距离
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                // Moves under the touch slop are ignored without updating lastScrollX, so several
                // small moves add up until one passes the slop.
                return;
            }

            // A value of minus 35 dp means the first thumbnail sits at its resting margin, i.e. no
            // scroll; otherwise the margin is added back before converting, e.g. (105 + 187) px *
            // 68.97 ms/px ≈ 20138 ms.
            if (scrollX == -Utils.dip2px(mContext, 35)) {
                scrollPos = 0;
            } else {
                scrollPos = (long) (averageMsPx * (Utils.dip2px(mContext, 35) + scrollX));
            }
            // Scrolling keeps the seek-bar thumbs in place and shifts both absolute times by the
            // new offset.
            leftProgress = seekBar.getSelectedMinValue() + scrollPos;
            rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
            updateTime(leftProgress, rightProgress);
            shortVideoEditor.seekTo((int) leftProgress);
            startPositionAnim();
            lastScrollX = scrollX;

        }
    };

    /**
     * Time in ms of the leftmost visible point of the thumbnail row; added to seek-bar values to
     * get absolute video times.
     */
    long scrollPos = 0;


    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    /**
     * Estimates the row's scroll offset from the first visible item, assuming all items share its
     * width.
     */
    final int getScrollXDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        // Example: position 2, item width 87 and left -13 give 2 * 87 + 13 = 187 px; the first
        // item resting at left 35 dp gives minus 35 dp.
        return (position) * itemWidth - firstVisibleChildView.getLeft();
    }

    private static final long MIN_CUT_DURATION = 3000L;// 最小剪切时间3s

    /**
     * Called while dragging as well, because setNotifyWhileDragging(true) is set in initEditVideo.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {

        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            updateTime(leftProgress, rightProgress);
            switch (action) {
                // The marker is hidden while a thumb is pressed and only reappears via
                // startPositionAnim on release.
                case MotionEvent.ACTION_DOWN:
                    positionIcon.setVisibility(INVISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    // On release, preview restarts from the new start time.
                    shortVideoEditor.seekTo((int) leftProgress);
                    startPositionAnim();
                    break;
                default:
                    break;
            }
        }
    };

    public void updateTime(long startTime, long endTime) {
        tvDuration.setText("选择视频时长" + Utils.formatTime(endTime - startTime));
    }

    /**
     * Casts the view's context to Activity, so the view must be created with an Activity context.
     */
    private final MainHandler mUIHandler = new MainHandler((Activity) mContext);

    private class MainHandler extends Handler {

        private final WeakReference<Activity> mActivity;

        MainHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the Activity is gone are dropped.
            Activity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // What 0 carries one extracted VideoEditInfo frame, appended to the adapter in arrival
            // order.
            if (msg.what == 0) {
                if (videoEditAdapter != null) {
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    videoEditAdapter.addItemVideoInfo(info);
                }
            }
        }
    }


    @Override
    public void addedToShow() {
        startPositionAnim();
    }

    @Override
    public void removeSelf() {
        super.removeSelf();
        destroy();
    }

    public void setTrimOperateListener(OnTrimBottomOperateListener listener) {
        this.operateListener = listener;
    }

    /**
     * Releases the trimmer, animator, media file, scroll listener and extraction thread, clears
     * both handlers, and deletes the thumbnail directory; any exception is printed and swallowed
     * so teardown never throws.
     */
    public void destroy() {
        try {
            if (mShortVideoTrimmer != null) {
                mShortVideoTrimmer.cancelTrim();
                mShortVideoTrimmer.destroy();
            }
            if (animator != null) {
                animator.cancel();
            }
            if (mediaFile != null) {
                mediaFile.release();
            }
            if (mRecyclerView != null) {
                mRecyclerView.removeOnScrollListener(mOnScrollListener);
            }

            if (mExtractFrameWorkThread != null) {
                mExtractFrameWorkThread.stopExtract();
            }

            // Clearing mUIHandler drops frames already posted by the worker, and clearing handler
            // ends the polling loop and any pending marker start.
            mUIHandler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            if (!TextUtils.isEmpty(OutPutFileDirPath)) {
                PictureUtils.deleteFile(new File(OutPutFileDirPath));
            }
            operateListener = null;
            mShortVideoTrimmer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
