/*
 * Lets a user edit their help signature, up to 15 characters, and choose tags before submitting.
 * onCreateContent seeds tagIds, tagNames and the text from the current user's HelpUser and draws
 * the tags in a WrapLayout. It also attaches TitleTextWatcher, TagClickListener, BackClickListener
 * and MutualSignClickListener, which read and write this activity's package-private fields.
 * Tapping any tag opens HelpTagSelectorActivity with requestTagCode, and onActivityResult replaces
 * both lists and redraws them. The submit button starts disabled and is enabled after a text edit
 * or a tag result while tags exist; submitSignature then creates or updates the help user.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.model.meta.user.HelpUserTag;
import com.dormevio.zhiyue.android.utils.DisplayUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.widget.AutoHideSoftInputEditView;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * <br> ClassName:   MutualSignActivity
 * <br> Description: 热心社区互助者签名
 */
@NBSInstrumented
public class MutualSignActivity extends ZhiyueSlideActivity {

    ZhiyueModel zhiyueModel;
    AutoHideSoftInputEditView titleEdit;
    TextView titleCountText;
    /**
     * Matched against the request code in onActivityResult.
     */
    int requestTagCode = 100;
    /**
     * Enforced both by the edit's length filter and by TitleTextWatcher, which also shows the
     * counter as len/15.
     */
    int maxLength = 15;
    /**
     * Declared as ArrayList because it is handed to the tag selector; a selector result replaces
     * it entirely.
     */
    ArrayList<String> tagIds = new ArrayList<>();
    List<String> tagNames = new ArrayList<>();
    TextView submitButton;
    private WrapLayout tagLayout;
    /**
     * Multiplied once by dp2px(2) in onCreateContent. For example, at density 3 dp2px returns 6,
     * giving 12px padding.
     */
    private int tagPadding = 2;//标签的内边距


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_mutual_sort);
        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);
        titleEdit = (AutoHideSoftInputEditView) findViewById(R.id.ev_aicd_title);
        ViewUtils.setMaxLength(titleEdit, maxLength);
        tagPadding *= DisplayUtils.dp2px(this, 2.0F);
        titleCountText = (TextView) findViewById(R.id.tv_aicd_title_num);
        // getUser() must be non-null here; the HelpUser itself may be null, in which case no tags
        // or memo are loaded.
        HelpUser user = ZhiyueApplication.getInstance().getZhiyueModel().getUser().getHelpUser();

        if (user != null) {
            List<HelpUserTag> tags = user.getTags();
            if (tags != null && tags.size() > 0) {
                HelpUserTag tag;
                // Null tags are skipped for both lists together, so ids and names stay aligned by
                // index.
                for (int i = 0; i < tags.size(); i++) {
                    tag = tags.get(i);
                    if (tag != null) {
                        tagIds.add(tag.getTagId());
                        tagNames.add(tag.getName());
                    }
                }
            }
        }

        submitButton = (TextView) findViewById(R.id.tv_hnw_title_right);
        submitButton.setText("提交");
        submitButton.setTextColor(getResources().getColor(R.color.iOS7_b));
        submitButton.setOnClickListener(new MutualSignClickListener(this));
        // The button stays disabled even when tags were preloaded, until a text change or a tag
        // result enables it.
        submitButton.setClickable(false);
        findViewById(R.id.iv_amw_back).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.tv_amw_title)).setText("热心圈友签名");

        // The memo is filled in before the watcher is attached, so the watcher does not run for it
        // and the counter must be set here by hand.
        if (user != null && StringUtils.hasContent(user.getMemo())) {
            titleEdit.setText(user.getMemo());
            titleCountText.setText(user.getMemo().length() + "/" + maxLength);
            titleEdit.setSelection(user.getMemo().length());
            titleEdit.setFocusable(true);
        }
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));
        tagLayout = (WrapLayout) findViewById(R.id.clv_ams);
        showTags(tagNames);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(0)
                .init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result is RESULT_OK, data is assumed to be non-null.
        if (requestCode == requestTagCode && resultCode == RESULT_OK) {
            tagIds = data.getStringArrayListExtra("tag_id");
            tagNames = data.getStringArrayListExtra("tag_tag_names");
            // An empty name list redraws only the placeholder and leaves the submit button in its
            // current state.
            if (tagNames != null) {
                showTags(tagNames);
                if (tagNames.size() > 0) {
                    submitButton.setTextColor(getResources().getColor(R.color.iOS7_h0__district));
                    submitButton.setClickable(true);
                }
            }
        }
    }

    private void showTags(List<String> tags) {
        // A null or empty list is replaced by a single placeholder label, so there is always
        // something to tap.
        if (tags == null || tags.size() == 0) {
            tags = new ArrayList<>();
            tags.add(" + 选择标签");
        }
        int size = tags.size();
        // Old views are removed first, so each call replaces the shown tags instead of appending
        // to them.
        tagLayout.removeAllViews();
        TextView tempTextView;
        for (int i = 0; i < size; i++) {
            tempTextView = new TextView(this);
            tempTextView.setBackgroundResource(R.drawable.shape_h0_white_1);
            tempTextView.setText(tags.get(i));
            tempTextView.setTextColor(getResources().getColor(R.color.iOS7_h0__district));
            // Every label, including the placeholder, opens the tag selector.
            tempTextView.setOnClickListener(new TagClickListener(this));
            tempTextView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
            tagLayout.addView(tempTextView);
        }
    }

    final void submitSignature(final String title, final String invalidTagIds) {
        final MutualSignSaveCallback detailCallback = new MutualSignSaveCallback(this, invalidTagIds);
        // A user who is already a warm user is updated; any other user is created. Both calls send
        // the title as the only non-empty text field, along with invalidTagIds.
        if (ZhiyueApplication.getInstance().getZhiyueModel().getUser().getBooleanIsWarmUser()) {
            ZhiyueApplication.getInstance().getZhiyueModel().helpUserUpdate(this, "", title, "", "",
                    detailCallback, invalidTagIds);
        } else {
            ZhiyueApplication.getInstance().getZhiyueModel().helpUserCreate(this, "", title, "", "",
                    detailCallback, invalidTagIds);
        }
    }


    @Override
    public void finish() {
        // Hides the soft keyboard opened for the title edit before the activity closes.
        ViewUtils.hideKeyboard(this);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
