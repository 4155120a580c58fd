/*
 * Plays a single video full screen from a path passed in the intent's "path" extra. Three static
 * starters launch it: a plain one, one that also runs an article view statistics task, and one
 * that adds a "loop" flag. onCreateContent sets up the status bar, closes at once when the path is
 * empty, wires the back and close listeners, stops the other preview players and plays the path
 * returned by PreviewPlayerManager.getCachedPath. Lifecycle and configuration calls are then
 * forwarded to the video view.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.creator.PreviewPlayerManager;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class VideoPreviewActivity extends ZhiyueSlideActivity {

    private int heightPixels;
    private PreviewVideoView videoView;
    private ImageView closeButton;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Starts the preview, then builds a view record through ArticleViewTask.fromCache from the
     * channel id, channel name, a 0 argument, the article kind and the "video" tag, and runs it;
     * the record is sent after the launch request, whatever playback later does.
     */
    public static void startWithShare(Context context, String path, String channelId, String channelName, ArticleViewTask.ArticleKind articleKind) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);

        ArticleViewTask.ViewStamp articleViewTask = ArticleViewTask.fromCache(channelId, channelName, 0, articleKind, "video");
        StatisticalUtil.runArticleViewTask(articleViewTask);
    }

    /**
     * Adds the "loop" boolean extra, which onCreateContent reads with false as its default.
     */
    public static void startLooping(Context context, String path, boolean allowLoop) {
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("loop", allowLoop);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        setSlideEnabled(false);

        immersionBar = ImmersionBar.with(VideoPreviewActivity.this);
        // The status bar area is bound to top_view, with dark status-bar text turned off.
        immersionBar.statusBarView(R.id.top_view).statusBarDarkFont(false);
        immersionBar.init();

        // Screen height in pixels is read once here, at creation.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.heightPixels = dm.heightPixels;

        String videoPath = getIntent().getStringExtra("path");
        boolean allowLoop = getIntent().getBooleanExtra("loop", false);

        // An empty or missing path closes the activity before videoView is assigned, which is why
        // the lifecycle methods below check it for null.
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }

        videoView = (PreviewVideoView) findViewById(R.id.custom_video_view);
        videoView.setBackClickListener(new VideoPreviewBackClickListener(this));
        closeButton = (ImageView) findViewById(R.id.vmc_iv_close);
        closeButton.setOnClickListener(new VideoPreviewCloseClickListener(this));

        // Other preview players are stopped before this one is set up.
        PreviewPlayerManager.stopAll();
        String cachedPath = PreviewPlayerManager.getCachedPath(videoPath);
        videoView.setUp(cachedPath, 0, true, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the player redraw itself for the new configuration.
        if (videoView != null) {
            videoView.refresh();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (videoView != null) {
            // Playback follows the activity: resumed here, paused in onPause.
            videoView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Superclass teardown runs before the player's own onDestroy.
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass create and is closed right after it; the other
        // lifecycle overrides wrap their super calls the same way.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
