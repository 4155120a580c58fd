/*
 * Lets the user edit a short signature of up to 15 characters, then decides on submit whether to
 * save it at once, ask for confirmation first, return it to the caller or just close. Callers
 * start it for a result through one of the static launchers, which put the starting text and an
 * optional profile flag into the intent. onCreateContent reads those extras, the current user and
 * the expert audit state. The submit button makes itself unclickable and calls submit, which leads
 * to saveSkillDesc, showConfirmDialog, returnJob or finish. A result for request code 300
 * refreshes the user data and runs submit again, and the NBS calls wrap lifecycle methods for the
 * instrumentation agent.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.UserInfoExpert;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipInfoActivityV2;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Arrays;

@NBSInstrumented
public class WhatICanDoActivity extends ZhiyueSlideActivity {

    AutoHideSoftInputEditView titleEdit;

    TextView countView;

    /**
     * Intent extra keys written by the launchers and read back in onCreateContent, so both sides
     * must use these same strings.
     */
    private static String DESC = "desc";
    private static String FROM = "from";

    /**
     * Starting text from the intent, which submit compares the edited text against; after a
     * request-300 result it is replaced by user.getDesc().
     */
    private String desc;

    /**
     * Read from the FROM extra with a default of false; only launchFromProfile writes that extra,
     * so the other two launchers always take the non-profile branch of submit.
     */
    private boolean isFromProfile;

    // 未传入签名时使用当前用户的职业签名
    public static void launchWithUserDesc(Activity host, int requestCode,
                                          String desc) {
        // A blank desc falls back to the current user's skill desc; with no user the blank value
        // is passed through unchanged.
        Intent intent = new Intent(host, WhatICanDoActivity.class);
        if (StringUtils.isBlank(desc)) {
            User user = ZhiyueApplication.getInstance().getZhiyueModel().getUser();
            if (user != null) {
                desc = user.getSkillDesc();
            }
        }
        intent.putExtra(DESC, desc);
        host.startActivityForResult(intent, requestCode);
    }

    public static void launch(Activity host, int requestCode, String desc) {
        Intent intent = new Intent(host, WhatICanDoActivity.class);

        // desc is passed as given, even null; onCreateContent then shows an empty field and leaves
        // the counter text untouched.
        intent.putExtra(DESC, desc);
        host.startActivityForResult(intent, requestCode);
    }

    public static void launchFromProfile(Activity host, int requestCode,
                                         String desc, boolean from) {
        Intent intent = new Intent(host, WhatICanDoActivity.class);

        intent.putExtra(DESC, desc);
        intent.putExtra(FROM, from);
        host.startActivityForResult(intent, requestCode);
    }

    private boolean fromFlag;

    boolean isBinded;

    Button submitButton;

    /**
     * True only when the user's expert info has audit value 1; it makes submit save directly
     * instead of asking for confirmation.
     */
    private boolean isExpert;

    ZhiyueModel zhiyueModel;

    private User user;
    private boolean hasExpertClip;
    private String skillDesc;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        user = zhiyueModel.getUser();
        if (null != user) {
            skillDesc = user.getSkillDesc();
        }
        // False when there is no logged-in user.
        isBinded = null != user && user.isBinded();
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        this.setContentView(R.layout.activity_i_can_do);
        super.initSlidingMenu();
        isFromProfile = getIntent().getBooleanExtra(FROM, false);

        slidingMenu.setTouchModeAbove(0);

        desc = getIntent().getStringExtra(DESC);
        fromFlag = getIntent().getBooleanExtra(FROM, false);
        titleEdit = (AutoHideSoftInputEditView) findViewById(R.id.ev_aicd_title);
        titleEdit.setText(desc);
        // The 15-character cap matches the "/15" counter text.
        ViewUtils.setMaxLength(titleEdit, 15);
        countView = (TextView) findViewById(R.id.tv_aicd_title_num);
        // The counter and cursor are only set for existing text: for example "abc" shows "3/15"
        // with the cursor placed after the third character.
        if (StringUtils.hasContent(desc)) {
            countView.setText(desc.length() + "/15");
            titleEdit.setSelection(desc.length());
            titleEdit.setFocusable(true);
        }

        UserInfoExpert ex = null != user ? user.getExpert() : null;
        if (ex != null && ex.getAudit() == 1) {
            isExpert = true;
        }

        if (null != zhiyueModel.getAppClips()
                && null != zhiyueModel.getAppClips().getExpertClipMeta()) {
            hasExpertClip = true;
        }

        submitButton = (Button) findViewById(R.id.bt_aicd_submit);
        submitButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button stays unclickable until an early return in submit or the dialog's
                // cancel action makes it clickable again, which blocks repeated taps during a
                // save.
                submitButton.setClickable(false);
                submit();
            }
        });

        findViewById(R.id.iv_amw_back).setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        finish();
                    }
                });

        TextView titleView = (TextView) findViewById(R.id.tv_amw_title);
        titleView.setText("我的职业签名");

        // 当文本发生变化时候显示当前已经输入字数
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before,
                                      int count) {
                // Shows the length after the edit: typing a seventh character shows "7/15".
                countView.setText(str.length() + "/15");
            }
        });
        zhiyueModel.userClickAction(this, "skillDesc_open", new com.okhttplib.callback.CallbackOk<>());
    }

    /**
     * Blank input clears an existing signature, directly for experts and after confirmation for
     * others, or just closes when there was none. Outside the profile flow an existing signature
     * is saved directly for experts and after confirmation for others, and a first one is saved
     * directly. The profile flow also branches on whether the user has a user ad.
     */
    final void submit() {
        if (null == titleEdit || null == titleEdit.getText()) {
            submitButton.setClickable(true);
            return;
        }
        // Trims, then strips tabs and newlines: " a\tb\n " trims to "a\tb" and becomes "ab".
        String str = removeLineBreaks(titleEdit.getText().toString().trim());

        // 保存职业签名
        if (StringUtils.isBlank(str)) {
            // The button is made clickable again right away because this branch ends in a save,
            // the dialog or finish.
            submitButton.setClickable(true);
            if (StringUtils.hasContent(desc)) {
                if (isExpert) {
                    // 认证会员，直接保存
                    saveSkillDesc(str, false);
                } else {
                    // 普通会员，先弹窗确认
                    showConfirmDialog(str, false);
                }
            } else {
                finish();
            }
            return;
        }

        if (!isFromProfile) {
            if (StringUtils.hasContent(desc)) {
                if (isExpert) {
                    // 认证会员，直接保存
                    saveSkillDesc(str, false);
                } else {
                    // 普通会员，先弹窗确认
                    showConfirmDialog(str, false);
                }
            } else {
                saveSkillDesc(str, false);
            }

        } else {
            if (StringUtils.hasContent(desc)
                    && zhiyueModel.getUser().getUserAd() != null) {
                if (!isExpert) {
                    // 普通会员，签名有改动时先弹窗确认
                    if (desc.equals(str)) {
                        finish();
                    } else {
                        showConfirmDialog(str, false);
                    }
                } else {
                    // 认证会员，直接保存
                    saveSkillDesc(str, false);
                }

            } else if (StringUtils.hasContent(desc)
                    && zhiyueModel.getUser().getUserAd() == null) {
                if (!isExpert) {
                    if (!desc.equals(str)) {
                        showConfirmDialog(str, true);
                    }else {
                        returnJob(desc);
                    }
                } else {
                    saveSkillDesc(str, true);
                }

            } else if (StringUtils.isBlank(desc)
                    && zhiyueModel.getUser().getUserAd() != null) {
                saveSkillDesc(str, true);
            } else {
                saveSkillDesc(str, true);
            }
        }
    }

    /**
     * The first listener saves with the same arguments. The second makes submit clickable again so
     * the user can keep editing.
     */
    private void showConfirmDialog(String str, boolean b) {
        AlertDialogBuilder.showConfirmDialog(WhatICanDoActivity.this, "提示", "修改签名会导致原认可数归零，确定修改吗？", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveSkillDesc(str, b);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitButton.setClickable(true);
            }
        });
    }

    final void returnJob(String str) {
        // The intent only carries the result extra "job" back to the caller through setResult; it
        // is never started.
        Intent intent = new Intent(WhatICanDoActivity.this,
                VipInfoActivityV2.class);
        intent.putExtra("job", str);
        WhatICanDoActivity.this.setResult(RESULT_OK, intent);
        WhatICanDoActivity.this.finish();
    }

    /**
     * Compacts a char array in place: j counts the characters kept, and each kept character is
     * copied down to slot j. For example "a\nb" leaves 'a','b' in the first two slots with j = 2
     * and returns "ab". Null or empty input gives "", and carriage returns and spaces are kept.
     */
    public String removeLineBreaks(String str) {

// 去掉制表符和换行符

        if (TextUtils.isEmpty(str))
            return "";

        int len = str.length();

        char[] val = str.toCharArray();

        int j = 0;

        for (int i = 0; i < len; i++) {
            if (('\t' != val[i]) && ('\n' != val[i])) {
                // Until the first tab or newline is found, i equals j and the copy is skipped.
                if (i != j) {
                    val[j] = val[i];
                }
                j++;
            }
        }
        return new String(Arrays.copyOf(val, j));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 300 with RESULT_OK, the user data is reloaded, isExpert can only become true
        // here, the new phone is stored, the user is marked bound, desc is taken from
        // user.getDesc(), and submit runs again with the current field text.
        if (requestCode == 300) {

            if (resultCode == RESULT_OK) {
                String phone = data.getStringExtra("PHONE_NUM");
                user = zhiyueModel.getUser();
                UserInfoExpert ex = user.getExpert();
                if (ex != null && ex.getAudit() == 1) {
                    isExpert = true;
                }

                user.setPhone(phone);
                isBinded = true;
                desc = user.getDesc();

                submit();
            }

        }else if (requestCode == 301) {
            // For request 301 the current desc is returned whatever the result code.
            returnJob(desc);
        }
    }


    final void saveSkillDesc(final String str, boolean fromFlag) {
        // Sends the text through zhiyueModel.skillDesc; what happens after the request depends on
        // SkillDescCallback, which is given this activity and the text.
        zhiyueModel.skillDesc(this, str, new SkillDescCallback(this, str));
    }

    @Override
    public void initStatusBar() {
        // Without dark status-bar font support the status bar is left unchanged.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white).statusBarDarkFont(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that creation, including onCreateContent, falls
        // inside the trace.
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
