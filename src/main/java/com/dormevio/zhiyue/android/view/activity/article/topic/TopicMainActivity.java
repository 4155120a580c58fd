/*
 * Hosts a topic screen whose list content is built and run by TopicMainNewActivityController; the
 * activity itself owns the comment input bar, keyboard handling, result routing and lifecycle
 * forwarding. onCreate reads clip id, sort and name from the intent written by start and hands
 * them to the controller before initialize. Results 501 and 502 go to the input bar and any other
 * code to the controller. Keyboard callbacks switch the controller's autoplay and scroll its list
 * using scrollOffset from updateBottomOffset.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmoticonInputHelper;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@ThreadCount(2)
@NBSInstrumented
public class TopicMainActivity extends FrameActivityBase implements
        EmotionInputFragment.EmotionInputListener, EmoticonInputHelper.EmoticonInputCallback, EmoticonTextEdit.BackListener,  InputBarController.OnInputActionListener {
    public InputBarController inputBar;
    /**
     * Intent keys shared by start and onCreate; tag is the key for the clip id.
     */
    private static String EXTRA_CLIP_SORT = "CLIP_SORT";
    private static String EXTRA_CLIP_NAME = "CLIP_NAME";
    private static String tag = "CLIP_ID";
    private String clipId;
    private String sort;

    TopicMainNewActivityController mainView;
    /**
     * Set by updateBottomOffset and compared with rootBottom when the keyboard appears.
     */
    int scrollOffset;
    /**
     * Counts the first two updateBottomOffset calls, which use a fixed height of 96.
     */
    int heightFallbackCount = 0;
    /**
     * All setup runs inside one try block; an exception is logged and the activity stays open with
     * whatever was built before it. onResume, onPause and onDestroy check mainView for null before
     * forwarding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_main_new);
        super.initSlidingMenu();

        try {
            this.slidingMenu.setTouchModeAbove(0);
            clipId = getIntent().getStringExtra(tag);
            sort = getIntent().getStringExtra(EXTRA_CLIP_SORT);

            View view = this.findViewById(R.id.btn_header_left);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new TopicFinishClickListener(this));

            inputBar = new InputBarController(TopicMainActivity.this, (CuttInputView) findViewById(R.id.footer), this, false);
            inputBar.setOnInputActionListener(this);

            inputBar.setOnMessageSendListener(new TopicCommentEventPoster(this));

            // The controller works on the ll_atm_main view and receives clip id, sort and title
            // before initialize, which also gets the saved state.
            mainView = new TopicMainNewActivityController(this,
                    findViewById(R.id.ll_atm_main), true);
            mainView.setClipId(clipId);
            mainView.setSort(sort);
            mainView.setTitle(getIntent().getStringExtra(EXTRA_CLIP_NAME));
            mainView.initialize(savedInstanceState, null);
        } catch (Exception ex) {
            Logger.errorWithThrowable("TopicMainActivity", "onCreate error ", ex);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * Request codes 501 and 502 belong to the input bar; every other result is passed to the
     * controller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 501 || requestCode == 502) {
            inputBar.onActivityResult(requestCode, resultCode, data);
        } else {
            mainView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the extras that onCreate reads, using the same key constants.
     */
    public static void start(Context ctx, String clipId, String clipName, String sort) {
        Intent intent = new Intent(ctx, TopicMainActivity.class);
        intent.putExtra(tag, clipId);
        intent.putExtra(EXTRA_CLIP_NAME, clipName);
        intent.putExtra(EXTRA_CLIP_SORT, sort);
        ctx.startActivity(intent);
    }

    @Override
    public Context getActivityContext() {
        return super.getActivityContext();
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        inputBar.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View emoticonTab) {
        inputBar.deleteBackward();
    }

    public InputBarController getInputBar() {
        return inputBar;
    }

    /**
     * For the first two calls the height is fixed at 96, e.g. offset 800 gives scrollOffset 896;
     * later calls use the measured input view height.
     */
    public void updateBottomOffset(int offset) {
        int h = getInputBar().getInputView().getHeight();
        if (heightFallbackCount < 2 ) {
            h = 96;
            heightFallbackCount ++;
        }
        scrollOffset = offset + h;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();

        // The controller is notified on every resume, including the first one after onCreate.
        if (mainView != null) {
            mainView.onUserChanged(null, true);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainView != null) {
            mainView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // The controller is torn down before the base class finishes destroying the activity.
        if (mainView != null) {
            mainView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBack() {
        inputBar.closeInput();
    }

    /**
     * On show, the controller's autoplay is switched off and its list scrolls when scrollOffset
     * exceeds rootBottom, e.g. 1500, 1200 and input height 96 give 1500 - 1200 + 96 + 100 = 496 px
     * over 100 ms; the input bar is then pinned to the parent bottom. On hide, the input bar is
     * reset and autoplay resumes.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean show, int keyboardHeight, int rootBottom) {
        if (show) {
            mainView.setAutoPlay(false);
            if (scrollOffset > rootBottom) {
                int h = getInputBar().getInputView().getHeight();
                mainView.getListView().getRefreshableView().smoothScrollBy(scrollOffset - rootBottom + h + 100, 100);
            }

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.footer);
            inputBar.getRootView().setLayoutParams(lp);

        } else {
            inputBar.onKeyboardHidden();
            mainView.setAutoPlay(true);
        }
    }

    /**
     * 状态栏设置
     */
    @Override
    public void initStatusBar() {
        // Without dark status-bar font support the method returns before immersionBar is created,
        // so neither the white color nor the keyboard mode is applied.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED).init();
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
    protected void onStart() {
        // The monitoring agent is told of start and stop around the base-class lifecycle calls.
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
