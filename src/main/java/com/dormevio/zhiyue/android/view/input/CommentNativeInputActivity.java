/*
 * Comment input screen launched for a result. start packs the caller's media options into intent
 * extras, and onCreateContent reads them back, builds the input panel controller over the footer
 * view and posts sticky event flags. Half a second later a runnable opens the comment input and
 * installs the submit callback, which sets the result and finishes. Every route that finishes the
 * activity goes through the finish override, which first has the panel close and save a draft.
 */
package com.dormevio.zhiyue.android.view.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.eventdata.ArticleFlags;
import com.dormevio.zhiyue.android.eventdata.VideoClipFlag;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.rong.eventbus.EventBus;

@NBSInstrumented
public class CommentNativeInputActivity extends FrameActivityBase
        implements EmotionInputFragment.EmotionInputListener, EmoticonInputHelper.EmoticonInputCallback,
        EmoticonTextEdit.BackListener, NativeInputViewController.KeyboardVisibilityListener {

    /**
     * Created in onCreateContent and read directly by DelayedInitRunnable, which checks it for
     * null.
     */
    NativeInputViewController inputPanel;

    int count = 0;
    /**
     * Log tag that SendResultCallback also uses.
     */
    String TAG = CommentNativeInputActivity.class.getSimpleName();

    boolean flag = false;

    /**
     * The albumOffersVideo argument is stored under the key isOnlyVideo, and onCreateContent reads
     * it back under that same key, so the two must change together.
     */
    public static void start(Activity activity, int requestCode, boolean isJsApi, boolean supportVideo,
                             boolean albumOffersVideo, boolean noImageAndVideo, int maxVideoCount, int maxImageCount) {
        Intent intent = new Intent(activity, CommentNativeInputActivity.class);
        intent.putExtra("isJsApi", isJsApi);
        intent.putExtra("supportVideo", supportVideo);
        intent.putExtra("isOnlyVideo", albumOffersVideo);
        intent.putExtra("noImageAndVideo", noImageAndVideo);
        intent.putExtra("maxVideoCount", maxVideoCount);
        intent.putExtra("maxImageCount", maxImageCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        setContentView(R.layout.activity_native_input);
        initSlidingMenu();

        // Tapping the outer relative layout finishes the activity, which saves the draft through
        // the finish override.
        findViewById(R.id.relative).setOnClickListener(new FinishClickListener(this));

        // isJsApi is read but not used here
        getIntent().getBooleanExtra("isJsApi", false);
        boolean supportVideo = getIntent().getBooleanExtra("supportVideo", false);
        boolean albumOffersVideo = getIntent().getBooleanExtra("isOnlyVideo", false);
        boolean noImageAndVideo = getIntent().getBooleanExtra("noImageAndVideo", false);
        // The defaults of 9 images and 1 video apply only when the activity is started with an
        // intent that lacks these extras, since start always writes both.
        int maxImageCount = getIntent().getIntExtra("maxImageCount", 9);
        int maxVideoCount = getIntent().getIntExtra("maxVideoCount", 1);
        inputPanel = new NativeInputViewController(this, (NativeInputView) findViewById(R.id.footer), this, false,
                maxImageCount, maxVideoCount, noImageAndVideo, supportVideo, albumOffersVideo);
        inputPanel.addKeyboardListener(this);

        // Stale flags from an earlier launch are cleared before the new ones are posted, so sticky
        // subscribers see only this launch's values.
        EventBus.getDefault().removeStickyEvent(ArticleFlags.class);
        EventBus.getDefault().removeStickyEvent(VideoClipFlag.class);
        // ArticleFlags gets the negated supportVideo; for example, supportVideo true, isOnlyVideo
        // false and maxVideoCount 1 give ArticleFlags(false, false, 1) and VideoClipFlag(1).
        EventBus.getDefault().postSticky(new ArticleFlags(!supportVideo, albumOffersVideo, maxVideoCount));
        EventBus.getDefault().postSticky(new VideoClipFlag(supportVideo ? 1 : 0));

        // Opening the input is deferred by 500 ms, after the panel and the listeners are in place.
        new Handler().postDelayed(new DelayedInitRunnable(this), 500l);
    }

    @Override
    public void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        // Turns off the bar library's own keyboard handling; layout changes on keyboard open are
        // made in onKeyboardVisibilityChanged instead.
        immersionBar.keyboardEnable(false);
        immersionBar.init();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        inputPanel.attachEmoticonCallback(emoticon);
    }

    @Override
    public void onBack() {
        inputPanel.closeAndSaveDraft();
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean opened, int keyboardSize, int height) {
        RelativeLayout.LayoutParams params;
        // On open, the panel's root view is given wrap-content size and aligned to the parent's
        // bottom; on close, the controller hides its panels only if it judges them idle.
        if (opened) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.footer);
            inputPanel.getRootView().setLayoutParams(params);
        } else {
            inputPanel.hidePanelsIfIdle();
        }
    }

    @Override
    public void onEmoticonBackspaceClicked(View view) {
        // Backspace from the emoticon panel is handled by resetting the emotion input on the
        // controller.
        inputPanel.resetEmotionInput();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // only the input panel's picker requests are forwarded
        if (requestCode == 702 || requestCode == 700) {
            inputPanel.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void finish() {
        // inputPanel must already exist here, since every finish, including the submit path, asks
        // it to save a draft first.
        inputPanel.closeAndSaveDraft();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is marked ended after it, so it brackets the
        // base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onStart() {
        // The state monitor hears of start and stop before the super calls run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
