/*
 * Opens a full-screen editor for one piece of text and is started for a result. launch and
 * launchWithMaxNumber pack the title, the text, a hint, a reminder line and an optional length
 * limit into Intent extras. onCreateContent reads those extras back under the same keys, and
 * initView applies them. initView also attaches the back, clear, save and text-change listeners,
 * each built around this activity, and shows the keyboard after a delay. The remaining lifecycle
 * overrides wrap their super calls in network-monitoring instrumentation calls.
 */
package com.dormevio.zhiyue.android.view.activity.zhipin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Timer;

@NBSInstrumented
public class EditJobDescribeActivity extends ZhiyueSlideActivity {
    EditText descEdit;

    TextView numView;

    TextView remindView;

    private TextView headerTitle;

    private TextView saveView;

    private TextView clearView;

    private View backButton;

    String title;

    private String description;

    private String descriptionHint;

    private String descriptionRemind;

    /**
     * Zero, the default when the extra is absent, means no length limit is applied.
     */
    private int maxNumber;

    /**
     * @param context          调用该Activity的context
     * @param requestCode      编辑完成后，返回的标示符
     * @param descriptionValue 描述的内容
     * @param titleHint        标题的内容
     * @param editHint         描述的提示内容
     * @param remindText       字数统计上面的提示，为空不显示
     */
    public static void launch(Activity context, int requestCode, String descriptionValue, String titleHint, String editHint,
                              String remindText) {
        // This variant puts no "maxNumber" extra, so the editor reads 0 and sets no length limit.
        Intent intent = new Intent(context, EditJobDescribeActivity.class);
        intent.putExtra("title", titleHint);
        intent.putExtra("des", descriptionValue);
        intent.putExtra("desHint", editHint);
        intent.putExtra("desRemind", remindText);

        // The caller receives requestCode back in its onActivityResult.
        context.startActivityForResult(intent, requestCode);

    }

    public static void launchWithMaxNumber(Activity context, int requestCode, String descriptionValue, String titleHint, String editHint,
                                           String remindText, int maxNumber) {
        Intent intent = new Intent(context, EditJobDescribeActivity.class);
        intent.putExtra("title", titleHint);
        intent.putExtra("des", descriptionValue);
        intent.putExtra("desHint", editHint);
        intent.putExtra("desRemind", remindText);
        intent.putExtra("maxNumber", maxNumber);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_edit_job_describe);
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("des");
        descriptionHint = getIntent().getStringExtra("desHint");
        descriptionRemind = getIntent().getStringExtra("desRemind");
        // The key must match the one written by launchWithMaxNumber.
        maxNumber = getIntent().getIntExtra("maxNumber", 0);
        initSlidingMenu();

        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.btn_back);
        descEdit = (EditText) findViewById(R.id.ejd_tv_des);
        headerTitle = (TextView) findViewById(R.id.header_title);
        saveView = (TextView) findViewById(R.id.ejd_tv_save);
        clearView = (TextView) findViewById(R.id.ejd_tv_clear);
        numView = (TextView) findViewById(R.id.ejd_tv_num);
        remindView = (TextView) findViewById(R.id.ejd_tv_des_remind);

        backButton.setOnClickListener(new EditJobDescribeFinishListener(this));
        clearView.setOnClickListener(new ClearDescribeClickListener(this));
        descEdit.addTextChangedListener(new DescribeTextWatcher(this));
        saveView.setOnClickListener(new SaveDescribeClickListener(this));

        // Null or empty extras leave the layout's own title, text, hint and reminder unchanged.
        if (StringUtils.hasContent(title)) {
            headerTitle.setText(title);
        }
        if (StringUtils.hasContent(description)) {
            descEdit.setText(description);
        }
        if(StringUtils.hasContent(descriptionHint)){
            descEdit.setHint(descriptionHint);
        }
        if(StringUtils.hasContent(descriptionRemind)){
            remindView.setText(descriptionRemind);
        }

        if(maxNumber > 0){
            // The filter is installed after the preset text, so text longer than the limit is not
            // cut. With a limit of 100 and 150 preset characters, all 150 remain; typing then
            // inserts nothing and only deletions take effect.
            descEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
        }

        descEdit.requestFocus();
        // The task runs 500 ms later on the Timer's own thread, not on the UI thread, and each
        // call creates a new Timer.
        new Timer().schedule(new ShowKeyboardTask(this), 500);
    }

    // 状态栏白底，黑字
    @Override
    public void initStatusBar() {
        // Devices that cannot show dark status-bar icons return here and keep the default bar,
        // since white icons on a white bar would not be visible.
        if (!ImmersionBar.isSupportStatusBarDarkFont())
            return;
        this.immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#FFFFFF").statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing is started before super.onCreate and ended after it, so the measurement covers
        // the whole base creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only delegates; the base class decides what each key does.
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
        // Reports the start before the base handling runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the stop before the base handling runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
