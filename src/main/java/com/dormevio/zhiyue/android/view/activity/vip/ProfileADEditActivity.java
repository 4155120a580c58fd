/*
 * An editing screen for an ad entry. It loads a TougaoDraft from the intent into the title,
 * content, image, URL and phone fields, then validates the input and writes it back to the draft.
 * Finally it passes the phone number to ProfileADEditSubmitTask, whose callback gets this
 * activity. The draft, the title and content fields, the image picker and entryType come from
 * BaseTougaoActivity, and onCreateContent fills them in. The enterFlag bits set whether the URL
 * row is shown and whether submit writes URL data into the draft.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.UserAd;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.admin.BaseTougaoActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ProfileADEditActivity extends BaseTougaoActivity {
    Dialog dialog;
    ZhiyueModel zhiyueModel;
    private EditText postPhone;
    private LinearLayout urlLayout;
    private EditText postUrl;

    /**
     * Read from the "enterFlag" extra, with -1 as the default when the extra is missing. Bit 1
     * hides the URL row. Bit 2 shows it and makes submit write the URL fields. Because -1 has
     * every bit set, a missing extra hides the row but still turns on the URL writing in submit.
     */
    private int enterFlag; // 标示是从卡片暴露还是从图文添加暴露进入的

    /**
     * The draft may be null, as the type-select screen passes it. In that case the fields start
     * empty and submit creates a new draft.
     */
    public static void start(Activity activity, TougaoDraft draft, int enterFlag) {
        Intent intent = new Intent(activity, ProfileADEditActivity.class);
        intent.putExtra("draft", draft);
        intent.putExtra("enterFlag", enterFlag);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_profile_ad_edit);
        setSlideEnabled(false);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        entryType = 1;

        enterFlag = getIntent().getIntExtra("enterFlag", -1);

        draft = (TougaoDraft) getIntent().getSerializableExtra("draft");

        // The phone field is bound here, outside bindViews. Both must be done before initView,
        // which writes to every one of these views.
        postPhone = (EditText) findViewById(R.id.post_phone);

        bindViews();
        // bindViews has to run before initView, because initView sets text on urlLayout and
        // postUrl and would fail on null views.
        setImageListener(new ProfileADEditImageListener(this));

        initView();
    }

    @Override
    protected void setHeaderTitle(int stringId) {
        super.setHeaderTitle(stringId);
        TextView tvRight = (TextView) findViewById(R.id.btn_header_right_0);
        tvRight.setText("提交");
    }

    private void initView() {
        setHeaderTitle(R.string.profile_ad_edit);
        addImageNotice.setText(null);

        // 卡片方式进入
        if ((enterFlag & 1) != 0) {
            urlLayout.setVisibility(View.GONE);
        }
        // 从图文添加暴露进入
        else if ((enterFlag & 2) != 0) {
            urlLayout.setVisibility(View.VISIBLE);
        }

        // With no draft, every field keeps its empty state. A draft with no contact leaves the
        // phone field empty.
        if (draft != null) {
            postTitle.setText(draft.getTitle());
            postContent.setText(draft.getPostText());
            imagePicker.setImageInfos(draft.getImages());
            // The adapter is refreshed after the images are set so that the grid shows the draft's
            // images.
            imagePicker.refreshAdapter();
            postUrl.setText(draft.getUrl());

            Contact contact = draft.getContact();
            if (contact != null) {
                postPhone.setText(contact.getPhone());
            }
        }
    }

    private void bindViews() {
        postTitle = (EditText) findViewById(R.id.post_title);
        postContent = (EditText) findViewById(R.id.post_content);
        addImageNotice = (TextView) findViewById(R.id.notice_add_img);
        imageGrid = (GridView) findViewById(R.id.grid_post_img);
        urlLayout = (LinearLayout) findViewById(R.id.ll_apae_url);
        postUrl = (EditText) findViewById(R.id.post_url);

        // These caps of 18 and 40 characters are lower than the limits of 60 and 10000 that
        // validateInput checks.
        ViewUtils.setMaxLength(postTitle, 18);
        ViewUtils.setMaxLength(postContent, 40);
    }

    @Override
    protected void submit() {
        // When validation fails, validateInput has already shown a toast, so this returns without
        // changing the draft.
        if (!validateInput()) {
            return;
        }

        String title = postTitle.getText().toString().trim();
        String content = postContent.getText().toString().trim();

        // An existing draft is changed in place, so images and contact data it already holds stay
        // unless they are overwritten below.
        if (draft == null) {
            draft = new TougaoDraft();
        }
        draft.setTitle(title);
        draft.setPostText(content);
        draft.setImages(imagePicker.getImageInfos());

        // The URL fields are written only when bit 2 is set. Otherwise the draft keeps its earlier
        // URL and URL type. Input of "  " trims to empty, so the type becomes NOURL and the URL is
        // set to null.
        if ((enterFlag & 2) != 0) {
            String url = postUrl.getText().toString().trim();
            if (StringUtils.hasContent(url)) {
                draft.setUrlType(UserAd.URLType.URL.ordinal());
                draft.setUrl(url);
            } else {
                draft.setUrlType(UserAd.URLType.NOURL.ordinal());
                draft.setUrl(null);
            }
        }

        // The phone number is trimmed but not checked. An empty string is passed to the task as it
        // is.
        String phone = ((EditText) findViewById(R.id.post_phone)).getText().toString().trim();

        new ProfileADEditSubmitTask(this, phone).setCallback(new ProfileADEditSubmitCallback(this)).execute(new Void[0]);
    }

    @Override
    protected boolean validateInput() {
        String title = postTitle.getText().toString().trim();
        String content = postContent.getText().toString().trim();

        if (StringUtils.isBlank(title)) {
            showToast("标题为空");
            return false;
        }
        if (title.length() > 60) {
            showToast("标题长度不能大于60个字");
            return false;
        }
        if (StringUtils.isBlank(content)) {
            showToast("内容为空");
            return false;
        }
        if (imagePicker.isEmpty()) {
            showToast("请选择一张图片");
            return false;
        }
        if (StringUtils.hasContent(content) && content.length() > 10000) {
            showToast("内容长度不能大于1万字");
            return false;
        }
        return true;
    }

    @Override
    public void btnActionHeaderRight0(View view) {
        submit();
    }

    @Override
    public void finish() {
        back();
    }

    @Override
    public void initStatusBar() {
        // The status bar is styled only on devices that support dark status-bar text. On other
        // devices it is left as it is.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        // 沉浸式处理
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .statusBarColor(R.color.iOS7_l__district)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the onCreateContent setup
        // falls inside the measured span.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
