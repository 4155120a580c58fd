/*
 * Settings screen for precise job pushes on a single item: the user picks categories and a role,
 * then submits them. onCreateContent reads the item id, wires a horizontal CategoryAdapter strip
 * into the ExactPushFragment declared in the layout, then requests recommended categories for the
 * item. submit builds a comma-terminated id list from the adapter's data and a type from the radio
 * buttons, then sends both through ZhiyueModel.jobItemCategory. The lifecycle overrides add
 * NetworkBench tracing calls around the superclass calls.
 */
package com.dormevio.zhiyue.android.view.activity.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.job.CategoryItemBean;
import com.dormevio.zhiyue.android.view.ActivityStack;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.admin.TougaoPreviewActivity;
import com.dormevio.zhiyue.android.view.adapter.CategoryAdapter;
import com.dormevio.zhiyue.android.view.fragment.ExactPushFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 求职 精准推送 设置
 */
@NBSInstrumented
public class ExactPushActivity extends ZhiyueSlideActivity {
    private String itemId;
    private ZhiyueModel zhiyueModel;

    private RadioButton hunterRadio;
    private RadioButton interviewerRadio;
    TextView submitButton;
    private RecyclerView recyclerView;
    CategoryAdapter adapter;

    /**
     * The "itemId" key must match the one onCreateContent reads back.
     */
    public static void start(Activity activity, String itemId) {
        Intent intent = new Intent(activity, ExactPushActivity.class);
        intent.putExtra("itemId", itemId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // The layout has to be inflated before the findViewById calls and the fragment lookup,
        // because the fragment is declared inside that layout.
        setContentView(R.layout.activity_exact_push);

        super.initSlidingMenu();
        slidingMenu.setTouchModeAbove(0);

        itemId = getIntent().getStringExtra("itemId");
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        FragmentManager fragmentManager = getSupportFragmentManager();
        ExactPushFragment fragment = (ExactPushFragment) fragmentManager.findFragmentById(R.id.fragment_exact_push);

        hunterRadio = findViewById(R.id.rb_aep_hunter);
        submitButton = findViewById(R.id.btn_ok);
        interviewerRadio = findViewById(R.id.rb_aep_interviewer);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CategoryAdapter(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The fragment receives the same RecyclerView this activity owns, and the strip's adapter
        // is given the fragment's secondary adapter, so the two views are wired together.
        fragment.setRecyclerView(recyclerView);
        adapter.setBaseAdapter(fragment.getSecondaryAdapter());

        submitButton.setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        // Runs last, once itemId and zhiyueModel are set, because the request uses both.
        loadRecommendCategory();
    }

    public void loadRecommendCategory() {
        zhiyueModel.recommendCategory(this, itemId, new CategoryCallback(this));
    }

    public void submit() {
        // Yields ids each followed by a comma: ids 3 and 7 give "3,7,". Null entries are skipped,
        // and null or empty data sends "".
        String categories = "";

        List<CategoryItemBean> data = adapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CategoryItemBean item = data.get(i);
                if (item != null) {
                    categories += item.getCategoryId() + ",";
                }
            }
        }

        // "1" when the hunter button is checked; "2" in every other case, including when neither
        // button is checked.
        String type = hunterRadio.isChecked() ? "1" : "2";

        // 做防重处理
        submitButton.setClickable(false);
        zhiyueModel.jobItemCategory(this, itemId, categories, type, new SaveResumeCallback(this));
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // On every resume, if the top activity in ActivityStack is a TougaoPreviewActivity, it is
        // finished.
        Activity current = ActivityStack.getInstance().getCurrentActivity();
        if (current != null && current instanceof TougaoPreviewActivity) {
            current.finish();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void initStatusBar() {
        // Devices that ImmersionBar reports as unable to use a dark status-bar font keep the
        // default status bar.
        if (!ImmersionBar.isSupportStatusBarDarkFont())
            return;
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true).keyboardMode(512)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the end mark is recorded after it, so the
        // superclass creation falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes every key straight to the superclass.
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
        // The state monitor is told about start and stop before the superclass runs its own
        // handling.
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
