/*
 * Shows browse records as a load-more list of DiscoverUser rows. onCreateContent wraps the list
 * view in a RecordsListAdapter with a JSON builder and a URL provider, and turns auto-load off.
 * loadData starts a LoadRecordsTask whose callback is told whether the load adds a page; for a
 * fresh load it first clears the next cursor. RecordHolder fills each row's name, area, title,
 * content and avatar, and attaches a click listener for that user.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverUser;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 浏览记录
 */
@NBSInstrumented
public class ProfileBrowseRecordsListActivity extends ZhiyueSlideActivity {
    BaseListAdapter<DiscoverUser> listAdapter;
    /**
     * Paging cursor for the records request. loadData resets it to "" when loadMore is false.
     */
    String next;

    /**
     * Can be started from any Context, and no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ProfileBrowseRecordsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.find_user);
        initSlidingMenu();
        ((TextView) findViewById(R.id.text_header_title)).setText(R.string.find_browser_record);
        findViewById(R.id.header_progress).setVisibility(View.GONE);

        // LoadMoreListView wraps a plain ListView, and dividers are removed on that inner list.
        ListView lv = (ListView) ((LoadMoreListView) findViewById(R.id.list)).getRefreshableView();
        lv.setDividerHeight(0);

        // The adapter gets this activity, the row layout, the list view and the helpers that build
        // request URLs and JSON; how rows are fetched is left to those helper classes.
        listAdapter = new RecordsListAdapter(this, getActivity(), R.layout.discovery_item, (LoadMoreListView) findViewById(R.id.list), null,
                new RecordsJsonBuilder(this), new RecordsUrlProvider(this), true);
        listAdapter.setAutoLoad(false);
    }

    class RecordHolder extends DiscoverUserHolder {

        public RecordHolder(View root) {
            super(root);
        }

        @Override
        protected void setData(Object data) {
            // Data that is not a DiscoverUser leaves the row as it was.
            if (data != null && data instanceof DiscoverUser) {
                final DiscoverUser user = (DiscoverUser) data;
                nameView.setText(user.getName());
                // In city mode the row shows the big-city area name. Otherwise it shows the
                // address, and the two "not selected" placeholder values are shown as empty text.
                if (ZhiyueApplication.getInstance().getZhiyueModel().isCity()) {
                    areaView.setText(user.getBigcityAreaName());
                } else {
                    areaView.setText("未选小区".equals(user.getAddr()) || "未选地区".equals(user.getAddr()) ? "" : user.getAddr());
                }
                // The title and content lines collapse when empty.
                if (StringUtils.hasContent(user.getTitle())) {
                    titleView.setText(user.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                if (StringUtils.hasContent(user.getContent())) {
                    contentView.setText(user.getContent());
                    contentView.setVisibility(View.VISIBLE);
                } else {
                    contentView.setVisibility(View.GONE);
                }

                if (StringUtils.hasContent(user.getAvatar())) {
                    ImageLoader.getInstance().displayImageUrlFeed(user.getAvatar(), avatarView, ImageLoader.getAvatarOptions());
                } else {
                    // Without an avatar URL, the default avatar drawable is shown.
                    avatarView.setImageDrawable(ProfileBrowseRecordsListActivity.this.getActivity().getResources().getDrawable(R.drawable.default_avatar_ios7));
                }

                // Each bind sets a new listener for this user, so a recycled row opens the right
                // record.
                rootView.setOnClickListener(new RecordClickListener(this, user));
            }
        }
    }

    /**
     * loadMore = false clears the paging cursor before the task runs. The callback gets the same
     * flag.
     */
    final void loadData(final boolean loadMore, final boolean isRefresh) {
        if (!loadMore)
            next = "";


        // Each call creates a new task, and the callback is built with the loadMore flag.
        new LoadRecordsTask(this).setCallback(new LoadRecordsCallback(this, loadMore)).execute();
    }

    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.iOS7_l__district).statusBarDarkFont(true).init();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides wrap the superclass calls with performance-tracing hooks and
        // change no behavior.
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
