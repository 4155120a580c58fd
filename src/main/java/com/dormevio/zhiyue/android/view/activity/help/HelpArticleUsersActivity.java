/*
 * Lists the users who shared a help article, whose id arrives in the launch intent. onCreate
 * applies the grey theme, sets the layout and title, then initAdapter wires an AgreeUserAdapter to
 * the LoadMoreListView with an AgreeUserBinder for rows and an ArticleUsersRefreshListener for
 * refreshes. loadUsers sends a model request for up to 20 users starting at nextCursor and hands
 * the response to an AgreeUsersResponseCallback. nextCursor is the state carried between
 * successive loadUsers calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class HelpArticleUsersActivity extends FrameActivity {

    /**
     * Stores the id under the "id" extra, which onCreate reads back.
     */
    public static void start(Activity context, String id) {
        Intent intent = new Intent(context, HelpArticleUsersActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    BaseListAdapter adapter;
    String id;
    private LoadMoreListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks up the grey style.
        setTheme(R.style.cuttThemeStyle_Grey);
        setContentView(R.layout.activity_agreeusers);
        initSlidingMenu(false);
        id = getIntent().getStringExtra("id");
        listView = findViewById(R.id.list_agreeusers);
        TextView title = findViewById(R.id.header_title);
        title.setText(getString(R.string.share_for_answer));
        initAdapter();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Only on devices that support dark status-bar icons is the bar tinted and its icons darkened;
     * elsewhere this does nothing.
     */
    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) return;
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_l__district)
                .statusBarDarkFont(true).init();
    }

    private void initAdapter() {
        adapter = new AgreeUserAdapter(this, getActivity(), R.layout.agreeusers_list_item, listView, null,
                     new AgreeUserBinder(this),  new ArticleUsersRefreshListener(this));
        // Load-more is switched off on the adapter straight after it is built.
        adapter.setLoadMoreEnabled(false);
    }

    /**
     * Paging cursor sent with each request; it is null until the first fresh load sets it to "",
     * and this class itself only ever resets it.
     */
    private String nextCursor;

    /**
     * A fresh load resets the cursor to "" so the request starts from the first page, while a
     * non-fresh load sends whatever cursor is stored; the page size is fixed at 20.
     */
    final void loadUsers(String articleId, boolean fresh) {
        if (fresh)
            nextCursor = "";
        ZhiyueApplication app = ZhiyueApplication.getInstance();
        ZhiyueModel zm = app.getZhiyueModel();
        zm.articleSharedUsers(this, articleId, nextCursor, /* count */
                20, new AgreeUsersResponseCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override brackets the superclass call with the tracing agent's begin and end
     * hooks; onStop only reports the stop.
     */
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

    /**
     * Groups the views of one user row: avatar, name, time, count, description and divider.
     */
    class UserViewHolder extends ListItemSupport.BaseViewHolder {

        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView countView;
        TextView descView;
        View dividerView;

    }
}
