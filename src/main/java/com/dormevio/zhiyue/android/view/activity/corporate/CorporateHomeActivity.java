/*
 * Shows a corporate profile page for the user id carried by the launch intent. onCreate reads the
 * id, the tab and whether the id is the current user. onCreateContent then sets the theme and
 * layout, the status bar and the input bar, styles the header, logs a page view and starts a
 * CorporateProfileLoadTask that returns through ProfileLoadCallback. Keyboard changes turn
 * autoplay off and scroll the list by scrollOffset, which updateScrollOffset keeps current.
 * profileView may be null, so every use of it is checked first. NBS tracing calls wrap the create,
 * resume, restart, start and stop callbacks.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ThreadCount;
import com.dormevio.zhiyue.android.utils.emoticon.input.EmotionInputFragment;
import com.dormevio.zhiyue.android.utils.emoticon.meta.Emoticon;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.dormevio.zhiyue.android.view.widget.CuttInputView;
import com.dormevio.zhiyue.android.view.widget.InputBarController;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@ThreadCount(32)
@NBSInstrumented
public class CorporateHomeActivity extends FrameActivityBase implements EmotionInputFragment.EmotionInputListener,
        EmoticonTextEdit.BackListener, InputBarController.OnInputActionListener{
    String userId;
    TextView tvTitle;
    View rootView;
    CorporateHomeLoadController profileView;
    LoadFailedView loadFailedView;
    /**
     * Set only by updateScrollOffset as an offset plus a footer height. onKeyboardChanged compares
     * it with the window bottom to decide whether to scroll.
     */
    int scrollOffset;
    int sourceType;
    String extraText = "";

    public InputBarController getInputView() {
        return inputView;
    }

    private LoadMoreListView listView;
    private RelativeLayout headerLayout;
    private LinearLayout titleLayout;
    private TextView titleText;
    private LinearLayout bottomLayout;
    private ImageView backButton;
    private ImageButton shareButton;
    private ImageButton moreButton;
    private ViewStub loadFailedStub;

    private ZhiyueModel zhiyueModel;
    /**
     * Chooses the status bar color in initStatusBar. initView asks the model again instead of
     * reading this field.
     */
    private boolean isSelf;

    private InputBarController inputView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //埋点
        NBSTraceEngine.startTracing(this.getClass().getName());

        // userId, sourceType, zhiyueModel and isSelf are filled in before super.onCreate runs, so
        // they are ready for the content setup that reads them.
        userId = ExpertNavigator.getUserId(getIntent());
        sourceType = ExpertNavigator.getShowTab(getIntent());
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        isSelf = zhiyueModel.isMe(userId);
        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // The theme is applied before setContentView so that the layout is inflated with it.
        setTheme(R.style.app_theme);

        setContentView(R.layout.activity_corporate_home);
        initStatusBar();
        inputView = new InputBarController(this, (CuttInputView) this.findViewById(R.id.footer), this, false);
        inputView.setOnInputActionListener(this);

        initView();
        logPageView();
        loadCorporateProfile();
    }

    /**
     * Counts the first two calls to updateScrollOffset, which use a fixed footer height.
     */
    int headerSteps = 0;

    /**
     * Sends the last known location as "longitude,latitude", for example "116.4,39.9", or an empty
     * string when there is none. It runs on creation and again for the activity results that
     * reload the page.
     */
    public void loadCorporateProfile() {
        String lbs = "";
        Location location = CorporateHomeLoadController.getLastKnownLocation(this.getActivity());
        if (location != null) {
            double longitude = location.getLongitude();    //获取经度
            double latitude = location.getLatitude();    //获取纬度
            lbs = Double.toString(longitude) + "," + Double.toString(latitude);
            Logger.debug("CorporateHomeActivity", "loadCorporateProfile GPS_PROVIDER  lbs: " + lbs);

        }
        new CorporateProfileLoadTask(zhiyueModel, userId, lbs).setListener(new ProfileLoadCallback(this)).execute();
    }

    /**
     * Logs a view only when userId has content, with the user id as the target.
     */
    private void logPageView() {
        if (StringUtils.hasContent(userId)) {
            new EventReporter().logView(EventReporter.ActionPage.CORPORATE, "",
                    "", EventReporter.ActionSource.PROFILE, "", userId, "");
        }
    }

    /**
     * On the current user's own page the title bar is hidden. For other users it is shown with
     * dark back, share and more icons, a "企业详情" title and no header background.
     */
    private void initView() {

        loadFailedStub = (ViewStub) findViewById(R.id.corporate_home_load_failed_stub);
        loadFailedView = new LoadFailedView(loadFailedStub,
                new CorporateHomeRefreshListener(this));

        rootView = findViewById(R.id.oui_root);
        listView = (LoadMoreListView) findViewById(R.id.corporate_home_list);
        headerLayout = (RelativeLayout) findViewById(R.id.header);

        backButton = (ImageView) findViewById(R.id.header_finish);
        titleLayout = (LinearLayout) findViewById(R.id.oui_ll_title);
        titleText = (TextView) findViewById(R.id.tv_real_header_title);
        tvTitle = (TextView) headerLayout.findViewById(R.id.tv_real_header_title);

        bottomLayout = (LinearLayout) findViewById(R.id.ll_ou_bottom);

        findViewById(R.id.btn_back).setOnClickListener(new CorporateHomeCloseListener(this));

        shareButton = (ImageButton) findViewById(R.id.header_share);
        moreButton = (ImageButton) findViewById(R.id.btn_show_dialog);

        if(zhiyueModel.isMe(userId)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            backButton.setImageResource(R.drawable.back_black);
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText("企业详情");
            shareButton.setImageResource(R.drawable.icon_corporate_share_black);
            moreButton.setImageResource(R.drawable.icon_corporate_more_black);

            headerLayout.setBackground(null);

        }
    }

    /**
     * Clears the profile's user activities after the base finish, but only when profileView
     * exists.
     */
    @Override
    public void finish() {
        super.finish();
        if(profileView != null) {
            profileView.clearUserActivities();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (profileView != null)
            profileView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 1, or any other RESULT_OK, reloads the profile. Results of 501 and
        // 502 go to the input bar.
        if (requestCode == 1 && resultCode == 1) {
            loadCorporateProfile();
        } else if (resultCode == RESULT_OK && requestCode != 501 && requestCode != 502) {
            loadCorporateProfile();
        } else if (requestCode == 501 || requestCode == 502) {
            inputView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Leaves immersionBar untouched on devices that can't show dark status bar text. Otherwise it
     * colors the bar blue on one's own page and white on others, with dark text in both cases.
     */
    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }

        immersionBar = ImmersionBar.with(this);
        if(isSelf) {
            immersionBar.statusBarColor("#FF4695F3").statusBarDarkFont(true).init();
        } else {
            immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void onBack() {
        inputView.hideInput();
    }

    /**
     * With the keyboard up, autoplay stops and, if the target lies below the window bottom, the
     * list scrolls past it by the footer height plus 100 px: scrollOffset 1500, windowBottom 1000
     * and footer 120 give 620 px over 100 ms. The input bar is then pinned to the parent's bottom.
     * With the keyboard down, the bar is reset and autoplay resumes.
     */
    @Override
    public void onKeyboardChanged(boolean visible, int containerHeight, int windowBottom) {
        if (profileView == null)
            return;
        if (visible) {
            profileView.setAutoPlay(false);
            if (scrollOffset > windowBottom) {
                int footer = getInputView().getInputView().getHeight();
                profileView.getListView().getRefreshableView().smoothScrollBy(scrollOffset - windowBottom + footer + 100, 100);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // For ALIGN_PARENT_BOTTOM any non-zero value turns the rule on, so the id acts only as
            // true.
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.footer);
            inputView.getRootView().setLayoutParams(params);
        } else {
            inputView.onKeyboardHidden();
            profileView.setAutoPlay(true);

        }
    }

    /**
     * Stores the offset plus the footer height. For example, offset 800 gives 896 during the first
     * two calls and 800 plus the measured bar height after that.
     */
    public void updateScrollOffset(int offset) {
        int footer = getInputView().getInputView().getHeight();

        // the first two measurements use a fixed footer height
        if(headerSteps < 2) {
            footer = 96;
            headerSteps++;
        }

        scrollOffset = offset + footer;
    }

    @Override
    public void onEmoticonSelected(Emoticon emoticon) {
        // The emoticon panel's picks and backspaces go straight to the input bar.
        inputView.insertEmoticon(emoticon);
    }

    @Override
    public void onEmoticonBackspaceClicked(View v) {
        inputView.deleteBackward();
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

    /**
     * The state monitor is told of the start before the base onStart runs, and tracing ends after
     * it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The stop is reported before the base onStop, and no tracing call follows.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
