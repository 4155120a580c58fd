/*
 * Shows a list of hot articles for one clip over a chosen span of days, and auto-plays one
 * embedded video as the list scrolls. launch packs clipId and days into the intent.
 * onCreateContent reads them back, titles the header from days, builds the views and the adapter,
 * then starts the load task. Each helper built here (adapter callbacks, scroll, touch and reload
 * listeners, load callback) receives this activity. releaseInvisibleVideos and playVisibleVideo
 * read visibleItemCount and scrollDirection to choose which player to stop or start; while
 * visibleItemCount keeps its initial 0, neither method touches any single player.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.video.CustomVideoView;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.FeedItemActionHelper;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class HotArticlesActivity extends FrameActivity {

    BaseListAdapter<MixFeedItemBvo> adapter;
    LoadMoreListView listView;
    private LinearLayout emptyView;
    private ViewStub emptyStub;
    LoadFailedView loadFailView;
    private ViewStub loadFailStub;

    String clipId;

    int days;

    public int firstVisibleIndex = 0;
    /**
     * Bounds the child-index loops in both video methods as a count of list children from index 0;
     * indices past the real child count are skipped by the getChildAt null checks.
     */
    public int visibleItemCount = 0;
    public int totalCount = 0;
    /**
     * Sets the scan order in playVisibleVideo: DIRECTION_DOWN scans children top to bottom, and
     * any other value scans bottom to top, so the first qualifying player in that order is the one
     * that plays.
     */
    int scrollDirection = DIRECTION_DOWN;
    float ratio = 0;

    public static int DIRECTION_DOWN = 0;

    public static int DIRECTION_UP = 1;

    FeedItemActionHelper.FeedItemSettings listener;

    ZhiyueModel zhiyueModel;


    // 是否打开自动播放
    private boolean autoPlay = true;

    /**
     * days picks the header title in initViews; any value other than 0, 3 or 7 gets the generic
     * hot-article title.
     */
    public static void launch(Activity activity, String clipId, int days) {
        Intent intent = new Intent(activity, HotArticlesActivity.class);
        intent.putExtra("clipId", clipId);
        intent.putExtra("days", days);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loadmore_list);
        super.setSlideEnabled(false);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

        clipId = getIntent().getStringExtra("clipId");
        // A missing extra becomes -1, which falls to the default title case.
        days = getIntent().getIntExtra("days", -1);

        // initViews must run before initAdapter, because the adapter and both listeners are
        // attached to the listView that initViews looks up.
        initViews();
        initAdapter();

        load();

    }


    /**
     * Package-private, so same-package classes holding this activity can call it; each call builds
     * a fresh task and callback, so a reload repeats the whole fetch.
     */
    final void load() {
        new HotArticlesLoadTask(this).setCallback(new HotArticlesLoadCallback(this)).execute(
                new Void[0]);
    }

    private void initAdapter() {
        // The early return stops a second call from creating another adapter or registering the
        // scroll and touch listeners again.
        if (adapter != null) {
            return;
        } else {
            adapter = new HotArticlesAdapter(this, getActivity(), listView, null, new HotArticlesItemCallback(this), new HotArticlesActionCallback(this));
        }
        listView.setOnScrollListener(new HotArticlesScrollListener(this));
        listView.setOnTouchEventListener(new HotArticlesTouchListener(this));
    }

    private void initViews() {
        // For example, days 7 selects hot_article_7, while the -1 default from a missing extra
        // selects article_hot.
        switch (days) {
            case 0:
                setHeaderTitle(R.string.hot_article_0);
                break;
            case 3:
                setHeaderTitle(R.string.hot_article_3);
                break;
            case 7:
                setHeaderTitle(R.string.hot_article_7);
                break;
            default:
                setHeaderTitle(R.string.article_hot);
                break;
        }
        listView = (LoadMoreListView) findViewById(R.id.lv_al_list);
        emptyStub = findViewById(R.id.vs_al_empty);
        loadFailStub = findViewById(R.id.vs_al_loadFail);
        // Only the failure view gets a helper object here; the empty stub is inflated lazily by
        // setEmptyVisibility.
        loadFailView = new LoadFailedView(loadFailStub, new HotArticlesReloadListener(this));
    }

    @Override
    protected void setHeaderTitle(int res) {
        super.setHeaderTitle(res);
        // Runs on every title change, so the right header button stays hidden whichever title is
        // set.
        findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
    }

    final void setEmptyVisibility(int visibility) {
        // Inflates the stub at most once; after the first call emptyView is non-null, and later
        // calls only change its visibility.
        if (emptyStub != null && emptyView == null) {
            emptyView = (LinearLayout) emptyStub.inflate();
            ((TextView) emptyView.findViewById(R.id.tv_le_empty))
                    .setText("这里什么也没有");
        }
        emptyView.setVisibility(visibility);
    }

    @Override
    protected void onPause() {
        // Releasing every player before the superclass pause stops video playback from going on
        // behind another screen.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    /**
     * 释放不可见的视频
     */
    void releaseInvisibleVideos(AbsListView view) {
        // With autoPlay off there is no per-item check: every player is released.
        if (!autoPlay) {
            Jzvd.releaseAllVideos();
            return;
        }
        for (int i = 0; i < visibleItemCount; i++) {
            if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                CustomVideoView cv = view.getChildAt(i).findViewById(R.id.item_video_player);
                Rect rect = new Rect();
                boolean visible = cv.getLocalVisibleRect(rect);

                // Releases a player that is on screen but shows less than half its height, e.g. a
                // 400 px player with 150 px visible (200 > 150); a player for which
                // getLocalVisibleRect returns false fails this test and is left alone.
                if (cv.getHeight() * 1.0 / 2 * 1.0 > rect.bottom - rect.top && visible) {
                    cv.release();
                }
            }

        }
    }

    /**
     * 播放可见区域的视频
     */
    void playVisibleVideo(AbsListView view) {
        // Any failing guard leaves all players untouched; in order they check the autoPlay flag,
        // an empty visible range, the user's auto-play setting, a null view, then Wi-Fi.
        if (!autoPlay) {
            return;
        }
        if (visibleItemCount == 0) {
            return;
        }

        if (!ZhiyueApplication.getInstance().getUserSettings().isVideoAutoPlay()) {
            return;
        }

        if (view == null) {
            return;
        }

        if (!zhiyueModel.getSystemManagers().isWifiConnected()) {
            return;
        }

        if (scrollDirection == DIRECTION_DOWN) {

            for (int i = 0; i < visibleItemCount; i++) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView cv = view.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect rect = new Rect();

                    boolean visible = cv.getLocalVisibleRect(rect);
                    // Plays the first player showing more than half its height, e.g. 250 px of a
                    // 400 px player (200 < 250), then returns, so at most one player starts per
                    // call; a player showing exactly half does not qualify.
                    if (cv.getHeight() * 1.0 / 2 * 1.0 < rect.bottom - rect.top && visible) {
                        cv.play();
                        return;
                    }
                }
            }

        } else {

            // Any direction other than down scans from the last child, so the lowest qualifying
            // player wins instead of the highest.
            for (int i = visibleItemCount - 1; i >= 0; i--) {
                if (view != null && view.getChildAt(i) != null && view.getChildAt(i).findViewById(R.id.item_video_player) != null) {
                    CustomVideoView cv = view.getChildAt(i).findViewById(R.id.item_video_player);
                    Rect rect = new Rect();

                    boolean visible = cv.getLocalVisibleRect(rect);
                    if (cv.getHeight() * 1.0 / 2 * 1.0 < rect.bottom - rect.top && visible) {
                        cv.play();
                        return;
                    }
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so the superclass creation work falls inside the
        // traced span.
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
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the app-state monitor, and the other lifecycle methods
        // wrap their superclass calls in begin and end instrumentation calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
