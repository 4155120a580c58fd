/*
 * Lets a user publish a carpool entry: starting point, destination, phone, time, comment, an
 * on/off status switch and one of two type options. onCreateContent binds the views, attaches
 * listeners from this package and sets defaults; for a non-anonymous user it also loads saved info
 * into the form via fillForm. submitForm validates the fields, then either saves through
 * ZhiyueModel or sends an anonymous user to log in, after which onActivityResult re-runs the
 * submit. The type field and the switch's tag hold the form state that submitForm reads, and
 * updateTypeSelection and setSwitchState keep the views in step with them.
 */
package com.dormevio.zhiyue.android.view.activity.carpool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.PcInfoBean;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.admin.TougaoAutoSaveActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.SwitchView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class CarpoolHelperActivity extends ZhiyueSlideActivity {
    /**
     * Intent extra key under which start() passes the clip id that onCreateContent reads back into
     * clipId.
     */
    public static String clipIdExtra = "clipId";
    /**
     * Request code for the phone-binding screen; onActivityResult matches on it to refresh the
     * form after a successful bind.
     */
    public static int requestCodeBindPhone = 10010;
    private ZhiyueApplication application;
    private TextView statusText;
    private TextView publishText;
    private Button openNotificationButton;
    private LinearLayout notificationBanner;
    private EditText startingEdit;
    private EditText destinationEdit;
    private EditText phoneEdit;
    private EditText timeEdit;
    private EditText commentEdit;
    private SwitchView statusSwitch;
    private ImageView czrCheck;
    private TextView czrText;
    private LinearLayout czrLayout;
    private ImageView rzcCheck;
    private TextView rzcText;
    private LinearLayout rzcLayout;
    private ImageView finishButton;
    private ZhiyueModel zhiyueModel;
    String clipId;
    /**
     * Selected type, 2 by default. updateTypeSelection highlights the czr option for 2 and the rzc
     * option for any other value, and submitForm sends the value unchanged.
     */
    int type = 2;

    public static void start(Activity activity, String clipId) {
        Intent intent = new Intent(activity, CarpoolHelperActivity.class);
        intent.putExtra(clipIdExtra, clipId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        setContentView(R.layout.activity_carpool_helper);
        initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);
        application = ZhiyueApplication.getInstance();
        zhiyueModel = application.getZhiyueModel();
        User user = zhiyueModel.getUser();
        // A logged-in user with no phone is sent to bind one first. The form is still built
        // underneath, and onActivityResult decides whether the screen stays open.
        if (!zhiyueModel.isUserAnonymous() && StringUtils.isBlank(user.getPhone())) {
            VipBindPhoneActivity.startForResult(this, requestCodeBindPhone, null, "bind");
        }
        clipId = getIntent().getStringExtra(clipIdExtra);
        initView();
        initListener();
        // initUserState must run after initView, because it writes into the switch, the option
        // views and the phone field.
        initUserState();
        // Saved info is fetched only for a non-anonymous user; an anonymous user starts with the
        // defaults from initUserState.
        if (!user.isAnonymous()) {
            loadPcInfo();
        }
    }

    /**
     * Sets the defaults: switch on, the option matching the current type, and the account phone
     * with every space stripped, so "138 0000 0000" becomes "13800000000". A blank account phone
     * leaves the field as it was.
     */
    private void initUserState() {
        setSwitchState(true);
        updateTypeSelection();
        String userPhone = zhiyueModel.getUser().getPhone();
        if (StringUtils.hasContent(userPhone)) {
            phoneEdit.setText(userPhone.replaceAll(" ", ""));
        }
    }

    /**
     * Each listener holds this activity and calls back into it. Publish runs submitForm, the back
     * button finishes, the banner button opens notification settings, the switch calls
     * setSwitchState, and each option layout gets its own listener.
     */
    private void initListener() {
        publishText.setOnClickListener(new CarpoolSubmitClickListener(this));
        finishButton.setOnClickListener(new CarpoolBackClickListener(this));
        openNotificationButton.setOnClickListener(new CarpoolNavigateClickListener(this));
        statusSwitch.setOnStateChangedListener(new CarpoolSwitchStateListener(this));
        rzcLayout.setOnClickListener(new RzcSelectClickListener(this));
        czrLayout.setOnClickListener(new CzrSelectClickListener(this));
    }

    /**
     * The switch tag mirrors its state as "1" or "0". submitForm reads this tag as the status it
     * saves, so the tag and the switch must change together here.
     */
    public void setSwitchState(boolean state) {
        if (state) {
            statusSwitch.setState(true);
            statusSwitch.setTag("1");
            statusText.setTextColor(-13487566);
            return;
        }
        statusSwitch.setState(false);
        statusSwitch.setTag("0");
        statusText.setTextColor(-8289919);
    }

    /**
     * Checks the starting point, then the destination, then the phone, and stops at the first
     * failure with a notice. A non-blank phone that StringUtils.isPhoneNumber rejects shows the
     * invalid-phone message instead. Time and comment are optional and are sent as typed, even
     * when empty.
     */
    public void submitForm() {
        String starting = startingEdit.getText().toString();
        if (StringUtils.isBlank(starting)) {
            notice("起点不能为空");
            return;
        }
        String destination = destinationEdit.getText().toString();
        if (StringUtils.isBlank(destination)) {
            notice("终点不能为空");
            return;
        }
        String phone = phoneEdit.getText().toString();
        if (StringUtils.isBlank(phone)) {
            notice("电话不能为空");
            return;
        } else if (StringUtils.isPhoneNumber(phone)) {
            String time = timeEdit.getText().toString();
            String comment = commentEdit.getText().toString();
            ViewUtils.hideKeyboard(this);
            // The status comes from the switch tag, so it is "1" or "0" as last set by
            // setSwitchState.
            String status = (String) statusSwitch.getTag();
            // An anonymous user is sent to log in with request code 1001, and a result code of 1
            // from that screen calls submitForm again. The fields are then re-read, so edits made
            // meanwhile are kept.
            if (zhiyueModel.isUserAnonymous()) {
                VipLoginActivity.startForResult(this, 1001);
                return;
            } else {
                // The save callback gets this activity and the status that was sent.
                zhiyueModel.pcSaveInfo(this, clipId, status, type, starting, destination, phone, time, comment, new SavePcInfoCallback(this, status));
                return;
            }
        } else {
            notice(R.string.shop_phone_invalid_fail);
            return;
        }
    }

    /**
     * If the screen below this one is a TougaoAutoSaveActivity, it is finished too. A null pcInfo
     * ends with a success notice and closes this screen. Otherwise recommendations are requested
     * with pcInfo handed to RecommendCallback, and this method leaves the screen open.
     */
    public void handlePublishResult(PcInfoBean pcInfo) {
        Activity activity = ActivityStack.getInstance().getPreviousActivity();
        if (activity != null && (activity instanceof TougaoAutoSaveActivity)) {
            activity.finish();
        }
        if (pcInfo == null) {
            notice("发布成功，正在为你匹配推送");
            finish();
            return;
        }
        zhiyueModel.pcRecommendItem(this, new RecommendCallback(this, pcInfo));
    }

    /**
     * Styles the two option layouts as a pair. Type 2 gives the czr layout the highlighted
     * background, blue check and highlighted text, and gives the rzc layout the plain ones; any
     * other type reverses them. Both branches set all six views, so no trace of the previous
     * selection remains.
     */
    public void updateTypeSelection() {
        if (type == 2) {
            czrLayout.setBackgroundResource(R.drawable.shape_h0_white_2);
            czrCheck.setImageResource(R.drawable.icon_gou_blue);
            czrText.setTextColor(getResources().getColor(R.color.iOS7_h0__district));
            rzcLayout.setBackgroundResource(R.drawable.shape_b_white_2);
            rzcCheck.setImageResource(R.drawable.icon_gou_grey);
            rzcText.setTextColor(getResources().getColor(R.color.iOS7_b__district));
            return;
        }
        rzcLayout.setBackgroundResource(R.drawable.shape_h0_white_2);
        rzcCheck.setImageResource(R.drawable.icon_gou_blue);
        rzcText.setTextColor(getResources().getColor(R.color.iOS7_h0__district));
        czrLayout.setBackgroundResource(R.drawable.shape_b_white_2);
        czrCheck.setImageResource(R.drawable.icon_gou_grey);
        czrText.setTextColor(getResources().getColor(R.color.iOS7_b__district));
    }

    /**
     * All view lookups happen here, so every other method that touches a view needs this to have
     * run first.
     */
    private void initView() {
        finishButton = (ImageView) findViewById(R.id.header_finish);
        publishText = (TextView) findViewById(R.id.tv_ach_publish);
        openNotificationButton = (Button) findViewById(R.id.btn_ach_open_notification);
        notificationBanner = (LinearLayout) findViewById(R.id.ll_ach_open_notification);
        statusSwitch = (SwitchView) findViewById(R.id.ach_sv_status);
        statusText = (TextView) findViewById(R.id.ach_tv_status);
        czrLayout = (LinearLayout) findViewById(R.id.ll_ach_czr);
        czrCheck = (ImageView) findViewById(R.id.iv_ach_czr);
        czrText = (TextView) findViewById(R.id.tv_ach_czr);
        rzcLayout = (LinearLayout) findViewById(R.id.ll_ach_rzc);
        rzcCheck = (ImageView) findViewById(R.id.iv_ach_rzc);
        rzcText = (TextView) findViewById(R.id.tv_ach_rzc);
        startingEdit = (EditText) findViewById(R.id.et_ach_starting);
        destinationEdit = (EditText) findViewById(R.id.et_ach_destination);
        phoneEdit = (EditText) findViewById(R.id.et_ach_phone);
        timeEdit = (EditText) findViewById(R.id.et_ach_time);
        commentEdit = (EditText) findViewById(R.id.et_ach_comment);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The banner is rechecked on every resume. It hides once notifications are enabled and the
        // user comes back, and it shows again if they are turned off.
        notificationBanner.setVisibility(NotificationManagerCompat.from(this).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The result arrives through LoadPcInfoCallback, which is built with this activity.
     */
    public void loadPcInfo() {
        zhiyueModel.pcInfo(this, new LoadPcInfoCallback(this));
    }

    /**
     * Null data leaves the form unchanged. The switch is only turned off here, when status is not
     * 1, so this relies on initUserState having turned it on. Starting point, destination, time
     * and comment are cleared when blank in the saved data. The phone is replaced only when the
     * saved one has content, which keeps the account phone otherwise.
     */
    void fillForm(PcInfoBean.DataBean data) {
        if (data != null) {
            if (data.getStatus() != 1) {
                setSwitchState(false);
            }
            type = data.getType();
            updateTypeSelection();
            startingEdit.setText(StringUtils.hasContent(data.getStarting()) ? data.getStarting() : "");
            destinationEdit.setText(StringUtils.hasContent(data.getDestination()) ? data.getDestination() : "");
            if (StringUtils.hasContent(data.getPhone())) {
                phoneEdit.setText(data.getPhone());
            }
            timeEdit.setText(StringUtils.hasContent(data.getTime()) ? data.getTime() : "");
            commentEdit.setText(StringUtils.hasContent(data.getComment()) ? data.getComment() : "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK after binding refreshes the user state and reloads saved info.
        if (requestCode == requestCodeBindPhone && resultCode == RESULT_OK) {
            initUserState();
            loadPcInfo();
        } else if (requestCode == 1001 && resultCode == 1) {
            submitForm();
        } else {
            finish();
        }
    }

    @Override
    public void initStatusBar() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(2).init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create end is marked after it, so the whole
        // superclass creation is measured.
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
        // Start and stop report the class name to the NBS state monitor around the superclass
        // calls.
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
