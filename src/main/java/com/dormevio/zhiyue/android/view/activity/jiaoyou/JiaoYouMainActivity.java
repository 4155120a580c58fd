/*
 * Hosts a MeetCardPage presenter in a slide activity. Three starters fill the intent differently:
 * a clip alone, a clip plus an item bean, or only the GUIDE flag. onCreateContent reads all three
 * extras, any of which may be absent, and passes them to the presenter before initializing it. The
 * presenter then receives resume, destroy and activity-result calls, and the other lifecycle
 * overrides report to the NBS agent.
 */
package com.dormevio.zhiyue.android.view.activity.jiaoyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.article.MeetCardPage;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
@ThreadCount(2)
public class JiaoYouMainActivity extends ZhiyueSlideActivity {

    MeetCardPage presenter;

    private JiaoyouItemsBean itemBean;
    /**
     * Read from the "CLIP_ID" extra, which holds the whole serializable ClipMeta rather than just
     * an id.
     */
    private ClipMeta clipMeta;
    /**
     * True only when launched through start(). The other starters leave GUIDE unset, so it reads
     * false.
     */
    private boolean guide;

    public static final void startWithClip(Context context, ClipMeta clip) {
        Intent intent = new Intent(context, JiaoYouMainActivity.class);
        intent.putExtra("CLIP_ID", clip);
        context.startActivity(intent);
    }

    public static final void startWithClipAndItem(Context context, ClipMeta clip, JiaoyouItemsBean itemBean) {
        Intent intent = new Intent(context, JiaoYouMainActivity.class);
        intent.putExtra("CLIP_ID", clip);
        intent.putExtra("ITEM_BEAN", itemBean);
        context.startActivity(intent);
    }

    /**
     * Adds no clip or item bean, so clipMeta and itemBean are null when the presenter is built.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, JiaoYouMainActivity.class);
        intent.putExtra("GUIDE", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.layout_jiaoyou_main);
        // Missing extras give null for the clip and the bean, and false for GUIDE.
        this.clipMeta = (ClipMeta) getIntent().getSerializableExtra("CLIP_ID");
        this.itemBean = (JiaoyouItemsBean) getIntent().getSerializableExtra("ITEM_BEAN");
        this.guide = getIntent().getBooleanExtra("GUIDE", false);
        this.presenter = new MeetCardPage(this, findViewById(R.id.ll_ljm_root), this.clipMeta, true, this.itemBean);
        // setGuide runs before initialize, and initialize gets a null intent, so the page receives
        // the extras only through its constructor and setGuide.
        this.presenter.setGuide(this.guide);
        this.presenter.initialize(bundle, null);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (this.presenter != null) {
            // Refreshes the page on every resume, the first one included.
            this.presenter.onUserChanged(null, true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Unlike the profile screen, results are forwarded here only when a presenter exists.
        if (this.presenter != null) {
            this.presenter.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        this.immersionBar = ImmersionBar.with(this);
        // Besides the white bar with dark font, this also asks ImmersionBar to fit system windows,
        // which the like-list screen's setup does not.
        this.immersionBar.fitsSystemWindows(true).statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(512).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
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
