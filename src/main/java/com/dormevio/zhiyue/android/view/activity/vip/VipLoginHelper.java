/*
 * Drives the login form, which either an activity or a fragment can host. init binds the views,
 * refresh switches between code and password modes, and a login goes through LoginTask,
 * MemberActionService or a WeChat authorization. Each login path ends in onLoginResult, which
 * re-enables the button and treats an error, a null startup or a still anonymous user as failure.
 * onLoggedIn then runs the callback and, unless that is turned off, finishes the activity with
 * RESULT_OK. The WeChat path is split: sendWeiXinAuth sends the request, and onResume later finds
 * the code stored in UserManager. init must succeed before the other methods run, since they use
 * the bound views.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.AppStartup;
import com.dormevio.zhiyue.android.model.manager.UserManager;
import com.dormevio.zhiyue.android.model.meta.user.Vender;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;
import com.dormevio.zhiyue.android.view.task.LoginTask;
import com.dormevio.zhiyue.android.view.task.MemberActionService;
import com.dormevio.zhiyue.android.view.task.StartupTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录界面的逻辑（VipLoginActivity 和 VipLoginFragment 共用）：手机验证码登录、密码登录或微信登录，
 * 没有账号时转到注册页
 */
public class VipLoginHelper {

    /**
     * Told on each successful login or returned registration, before any finishing.
     */
    public interface VipLoginCallback {
        void onLoginSuccess();
    }

    final Activity activity;
    final ViewGroup root;
    /**
     * Used both to start the register screen and to recognise its result in onActivityResult.
     */
    final int requestCode;
    /**
     * When non-null, the register screen is started from this fragment, so the result is delivered
     * to the fragment.
     */
    final Fragment fragment;
    final ZhiyueApplication app;
    final MemberActionService memberActionService;
    /**
     * Only refresh reads this, so a change shows at the next refresh.
     */
    boolean backEnabled = true;
    /**
     * When false, a successful login leaves the activity open, and only the callback reports it.
     */
    boolean finishOnLogin = true;
    /**
     * Tells which form is showing; login reads it to pick the password or code path, and the
     * switch button flips it.
     */
    boolean passwordMode;
    VipLoginCallback callback;

    EditText phoneEdit;
    EditText codeEdit;
    EditText passwordEdit;
    TextView sendCodeButton;
    TextView switchButton;
    View loginButton;
    View backButton;

    /**
     * fragment is null when an activity hosts the form; results then come back to the activity.
     */
    public VipLoginHelper(Activity activity, ViewGroup root, int requestCode, Fragment fragment) {
        this.activity = activity;
        this.root = root;
        this.requestCode = requestCode;
        this.fragment = fragment;
        this.app = ZhiyueApplication.getInstance();
        this.memberActionService = new MemberActionService(app.getZhiyueModel());
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    public void setFinishOnLogin(boolean finishOnLogin) {
        this.finishOnLogin = finishOnLogin;
    }

    public void setCallback(VipLoginCallback callback) {
        this.callback = callback;
    }

    /**
     * Binds the form; false when the layout lacks it.
     */
    public boolean init(Bundle savedInstanceState, Intent intent) {
        phoneEdit = (EditText) root.findViewById(R.id.et_phone);
        codeEdit = (EditText) root.findViewById(R.id.edit_code);
        passwordEdit = (EditText) root.findViewById(R.id.et_vl_password);
        sendCodeButton = (TextView) root.findViewById(R.id.btn_phone_verify);
        switchButton = (TextView) root.findViewById(R.id.btn_vl_switch_mode);
        loginButton = root.findViewById(R.id.bt_fa_login);
        backButton = root.findViewById(R.id.btn_back);
        // The back button is optional and the rest are required; a missing one returns before any
        // listener is set.
        if (phoneEdit == null || codeEdit == null || passwordEdit == null || sendCodeButton == null
                || switchButton == null || loginButton == null) {
            return false;
        }
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching keeps the typed phone, because refresh refills the field with the same
                // text.
                refresh(phoneEdit.getText().toString(), !passwordMode);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // The register and WeChat buttons are optional, so a layout without them simply lacks
        // those entries.
        View registerButton = root.findViewById(R.id.btn_vl_register);
        if (registerButton != null) {
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent register = new Intent(activity, VipRegisterActivity.class);
                    // Either way the result comes back under requestCode, and onActivityResult
                    // treats RESULT_OK as logged in.
                    if (fragment != null) {
                        fragment.startActivityForResult(register, requestCode);
                    } else {
                        activity.startActivityForResult(register, requestCode);
                    }
                }
            });
        }
        View weixinButton = root.findViewById(R.id.btn_vl_weixin);
        if (weixinButton != null) {
            weixinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendWeiXinAuth();
                }
            });
        }
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        // The form starts in code mode with the phone field left as it is.
        refresh(null, false);
        return true;
    }

    /**
     * Shows the code form or the password form; phone, when given, is filled in.
     */
    public void refresh(String phone, boolean passwordMode) {
        this.passwordMode = passwordMode;
        // A null or blank phone leaves whatever is already in the field.
        if (StringUtils.isNotBlank(phone)) {
            phoneEdit.setText(phone);
        }
        codeEdit.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        sendCodeButton.setVisibility(passwordMode ? View.GONE : View.VISIBLE);
        passwordEdit.setVisibility(passwordMode ? View.VISIBLE : View.GONE);
        // The label names the mode the button switches to, not the current one.
        switchButton.setText(passwordMode ? "验证码登录" : "密码登录");
        if (backButton != null) {
            backButton.setVisibility(backEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A registration that ended with RESULT_OK has logged the user in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result under another code, or one that is not RESULT_OK, is ignored.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            onLoggedIn();
        }
    }

    /**
     * Back on the form after WeChat answered: WXEntryActivity has kept the code, which signs in once.
     */
    public void onResume() {
        UserManager userManager = app.getZhiyueModel().getUserManager();
        String code = userManager.getWeiXinToken();
        // No stored code means no WeChat answer is pending, which is the usual case on a resume.
        if (StringUtils.isBlank(code)) {
            return;
        }
        // Cleared before the request, so a later resume does not sign in with the same code again.
        userManager.setWeiXinToken(null);
        // Stays disabled until onLoginResult re-enables it.
        loginButton.setEnabled(false);
        // The WeChat code is sent with an empty phone and the WEIXIN tag; the other strings are
        // empty.
        memberActionService.loginWithCodeExtra("", code, true, false, Vender.WEIXIN_TAG, "", "", "",
                new AsyncQueryTask.LoadCallback() {
                    @Override
                    public void onBegin() {
                    }

                    @Override
                    public void handle(Exception error, Object result, int count) {
                        onLoginResult((AppStartup) result, error);
                    }
                });
    }

    /**
     * 请求微信授权，微信的回答到 WXEntryActivity；没有微信时请求发不出去
     */
    void sendWeiXinAuth() {
        // The app id is registered before sending; sendReq returning false is taken to mean WeChat
        // is not installed.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, app.getWxAppId(), true);
        api.registerApp(app.getWxAppId());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!api.sendReq(req)) {
            ToastUtils.showToast(activity, R.string.login_weixin_not_install);
        }
    }

    void sendCode() {
        // Trimmed, so a phone of only spaces counts as blank.
        String phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showToast(activity, "请输入手机号");
            return;
        }
        // Disabled while a send is pending; handle re-enables it after both success and error.
        sendCodeButton.setEnabled(false);
        memberActionService.sendSms(0, "", phone, "", new AsyncQueryTask.LoadCallback() {
            @Override
            public void onBegin() {
            }

            @Override
            public void handle(Exception error, Object result, int count) {
                sendCodeButton.setEnabled(true);
                if (error != null) {
                    ToastUtils.showToast(activity, R.string.error_get_fail);
                } else {
                    ToastUtils.showToast(activity, "验证码已发送");
                }
            }
        });
    }

    void login() {
        String phone = phoneEdit.getText().toString().trim();
        if (StringUtils.isBlank(phone)) {
            ToastUtils.showToast(activity, "请输入手机号");
            return;
        }
        // Disabled until onLoginResult, which both branches reach through their callbacks.
        loginButton.setEnabled(false);
        if (passwordMode) {
            // The password is sent untrimmed, unlike the phone and code.
            String password = passwordEdit.getText().toString();
            new LoginTask(app, phone, password).setCallback(new StartupTask.StartupCallback() {
                @Override
                public void onResult(AppStartup appStartup, Exception e) {
                    onLoginResult(appStartup, e);
                }
            }).execute();
        } else {
            String code = codeEdit.getText().toString().trim();
            // Only the phone is required locally; an empty code is still sent.
            memberActionService.loginWithCode(phone, code, true, false, new AsyncQueryTask.LoadCallback() {
                @Override
                public void onBegin() {
                }

                @Override
                public void handle(Exception error, Object result, int count) {
                    onLoginResult((AppStartup) result, error);
                }
            });
        }
    }

    void onLoginResult(AppStartup startup, Exception e) {
        loginButton.setEnabled(true);
        // Success needs no error, a startup object and a non-anonymous user in the model. A
        // startup that comes back but leaves the session anonymous still shows the failure toast.
        if (e != null || startup == null || app.getZhiyueModel().isUserAnonymous()) {
            ToastUtils.showToast(activity, R.string.action_fail);
            return;
        }
        onLoggedIn();
    }

    void onLoggedIn() {
        // The callback runs before finishing, so it sees the activity still open.
        if (callback != null) {
            callback.onLoginSuccess();
        }
        if (finishOnLogin) {
            // RESULT_OK tells the caller, for example VipSignInActivity waiting on REQUEST_LOGIN,
            // that a user is now logged in.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
