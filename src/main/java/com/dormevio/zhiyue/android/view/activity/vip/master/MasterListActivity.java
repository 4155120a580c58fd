/*
 * Shows a user's talent page: a header with name, portrait and gender icon, and a list of talent
 * categories. onCreateContent reads the intent extras, builds the header, and chooses self or
 * other mode by comparing userId with the signed-in user. It then sets up the list and fires one
 * talentHomePage request, and MasterHomeCallback fills share, ruleUrl and the adapter rows. The
 * back, rule and share listeners get this activity and read those package-private fields. Tapping
 * a row opens MasterRankActivity for that row's type. The lifecycle overrides wrap each super call
 * in NBS tracing calls.
 */
package com.dormevio.zhiyue.android.view.activity.vip.master;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeShare;
import com.dormevio.zhiyue.android.model.meta.user.master.MasterHomeTalentsBean;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.activity.vip.master.adapter.MasterTalentAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class MasterListActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener {

    /**
     * Id of the user whose talents are shown. It is sent with the home request and passed on to
     * the rank screen when a row is tapped.
     */
    String        userId;
    private String        userName;
    /**
     * Stays null until a home response with code 0 and non-null data arrives.
     * MasterListShareListener does nothing while it is null.
     */
    MasterHomeShare share;
    /**
     * Set by MasterHomeCallback and opened by MasterListRuleListener. It is null before the first
     * successful response.
     */
    String ruleUrl;
    /**
     * Intent extra keys. start writes them and onCreateContent reads them, so both must use the
     * same names.
     */
    private static String extraName, extraUserId, extraUserGender, extraUserPortrait;

    static {
        extraName = "name";
        extraUserId = "userId";
        extraUserGender = "userGender";
        extraUserPortrait = "userPortrait";
    }

    MasterTalentAdapter talentAdapter;
    RecyclerView recyclerView;

    /**
     * Puts the four values into the intent under the shared keys and launches the screen.
     * onCreateContent turns a gender of "1" into the man icon and "2" into the woman icon, and any
     * other value shows no icon.
     */
    public static final void start(Context context, String userId, String name, String gender, String userPortrait) {
        Intent intent = new Intent(context, MasterListActivity.class);
        intent.putExtra(extraName, name);
        intent.putExtra(extraUserId, userId);
        intent.putExtra(extraUserGender, gender);

        intent.putExtra(extraUserPortrait, userPortrait);
        context.startActivity(intent);
    }

    private User user;
    ZhiyueModel zhiyueModel;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_master_list);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        // Signed-in user. onCreateContent compares its id with the passed userId to decide whether
        // this is the viewer's own page.
        user = zhiyueModel.getUser();
        TextView tv_title = (TextView) findViewById(R.id.tv_aml_title);
        initSlidingMenu();
        Intent intent = getIntent();
        userId = intent.getStringExtra(extraUserId);
        userName = intent.getStringExtra(extraName);
        String gender = intent.getStringExtra(extraUserGender);
        String portrait = intent.getStringExtra(extraUserPortrait);

        findViewById(R.id.iv_aml_back).setOnClickListener(new MasterListBackListener(this));
        findViewById(R.id.tv_aml_rules).setOnClickListener(new MasterListRuleListener(this));

        TextView tv_name = (TextView) findViewById(R.id.tv_aml_name);
        tv_name.setText(userName);

        View ivShare = findViewById(R.id.iv_aml_share);


        // Own page: the title is fixed, and the name and gender come from the signed-in user
        // instead of the extras. The share button is wired only in this branch. Another user's
        // page: the title is built from the passed name and the share button is hidden.
        if (user.getId().equals(userId)) {

            tv_title.setText("我的达人");

            tv_name.setText(user.getName());
            gender = user.getGender();
            // The passed portrait wins when it has text. An empty or null extra falls back to the
            // signed-in user's avatar.
            portrait = TextUtils.isEmpty(portrait) ? user.getAvatar() : portrait;

            ivShare.setOnClickListener(new MasterListShareListener(this));
        } else {
            tv_title.setText(userName + "的达人");
            ivShare.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImageUrlDefault(portrait, (ImageView) findViewById(R.id.riv_aml_portrait));

        // Gender decides the drawable on the name's right edge. "1" gives the man icon, "2" gives
        // the woman icon, and anything else clears it.
        if (StringUtils.equals(gender, "1")) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_master_man, 0);
        } else if (StringUtils.equals(gender, "2")) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_master_woman, 0);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_aml_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the request below, because MasterHomeCallback calls
        // setData on it.
        talentAdapter = new MasterTalentAdapter(recyclerView, R.layout.layout_item_master_home);
        talentAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(talentAdapter);

        // Fired once per creation. Nothing here retries it, so if the response fails the list
        // stays empty and share and ruleUrl stay null.
        zhiyueModel.talentHomePage(this, userId, new MasterHomeCallback(this));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // The list has no header view here, so position indexes the adapter data directly. For
        // example, tapping the third row uses talentsBeans.get(2).
        List<MasterHomeTalentsBean> talentsBeans = talentAdapter.getData();
        if (talentsBeans != null) {
            MasterHomeTalentsBean talentsBean = talentsBeans.get(position);
            // Always passes "0" as lastWeek. On the rank screen, "0" selects the layout with the
            // viewer's own header and a scroll listener.
            MasterRankActivity.start(this, talentsBean.getType(), "0", userId);
        }
    }

    @Override
    public void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.mutual_ranking_bg).statusBarDarkFont(true).init();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and the end mark comes after it, so the measured
        // span covers all of creation.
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
