/*
 * Shows a bare article page with a restyled header and a single jump button, whose click goes to
 * JumpNormalArticleClickListener, built with this activity. start() is the entry point and passes
 * one article id in the Intent. onCreateContent sets the layout, turns the frame option off and
 * then wires the views in initView.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 小报纸文章空白界面
 */
@NBSInstrumented
public class TabloidArticleEmptyActivity extends FrameActivity {

    /**
     * The id travels as a String under "NORMAL_ARTICLE_ID". This class never reads it itself, so
     * whatever uses it must look it up under the same key.
     */
    public static void start(Activity activity, String articleId) {
        Intent intent = new Intent(activity, TabloidArticleEmptyActivity.class);
        intent.putExtra("NORMAL_ARTICLE_ID", articleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle state) {
        // The layout must be set before initView, whose findViewById lookups for the header, back
        // button, title and jump button resolve against it.
        super.onCreateContent(state);
        setContentView(R.layout.activity_tabloid_article_empty);
        super.setFrameOption(false);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        RelativeLayout header = findViewById(R.id.header);
        ImageButton backButton = findViewById(R.id.btn_header_left);
        TextView backText = findViewById(R.id.header_title);
        Button jumpButton = findViewById(R.id.btn_jump_normal_article);

        backButton.setImageResource(R.drawable.article_back);
        header.setBackgroundResource(R.color.iOS7_l__district);
        backText.setTextColor(getResources().getColor(R.color.iOS7_a__district));
        backText.setText("文章详情");

        // 跳转到普通文章
        jumpButton.setOnClickListener(new JumpNormalArticleClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create end is marked after it. The restart,
        // resume and start overrides wrap their super calls in the same way, while onStop only
        // reports the stop before calling super.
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
