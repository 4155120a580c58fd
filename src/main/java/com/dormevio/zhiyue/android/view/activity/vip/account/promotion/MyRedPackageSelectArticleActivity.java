/*
 * Shows the user's articles so one can be picked, and returns the pick to the caller through
 * setResult. start passes any earlier entry id, which becomes articleId, so confirming without a
 * new pick returns that id again. The header's right button puts ENTRY_ID_EXTRA and
 * ENTRY_TITLE_EXTRA into the result, and the static getters read them back. The list is a
 * LoadMoreListView fed by ArticleListAdapter. queryArticles runs a new ArticleQueryTask per
 * request, and a LoadFailedView is built over a view stub. Finishing clears the model's
 * user-activities manager.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MyRedPackageSelectArticleActivity extends FrameActivity
        implements View.OnClickListener {
    String TYPE = "post;subject";
    /**
     * These keys are shared by start, the result intent built in onClick and the two getters.
     */
    static String ENTRY_ID_EXTRA = "ENTRY_ID";
    static String ENTRY_TITLE_EXTRA = "ENTRY_TITLE";

    LoadMoreListView listView;

    /**
     * articleId and articleTitle are exactly what onClick returns to the caller.
     */
    String articleId;
    String articleTitle;
    private ArticleOpener articleOpener;

    private ViewStub emptyViewStub;
    private ViewStub loadFailViewStub;
    LoadFailedView loadFailView;
    BaseListAdapter adapter;
    private LinearLayout emptyView;
    ZhiyueModel zhiyueModel;
    String userId;

    public static void start(Activity act, String entryId, int reqCode) {
        Intent intent = new Intent(act, MyRedPackageSelectArticleActivity.class);
        intent.putExtra(ENTRY_ID_EXTRA, entryId);
        act.startActivityForResult(intent, reqCode);
    }

    /**
     * Returns null for a null intent, as when the screen closes without a result intent.
     */
    public static String getEntryId(Intent intent) {
        if (intent == null) {
            return null;
        }

        return intent.getStringExtra(ENTRY_ID_EXTRA);
    }

    public static String getArticleTitle(Intent intent) {
        if (intent == null) {
            return null;
        }

        return intent.getStringExtra(ENTRY_TITLE_EXTRA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Unlike the other two screens, setup runs directly in onCreate, between the tracing start
        // and end hooks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile_posts);
        initHeader(false);

        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        userId = zhiyueModel.getUserId();

        articleOpener = new ArticleOpener(this);
        articleId = getIntent().getStringExtra(ENTRY_ID_EXTRA);

        setHeaderTitle(R.string.my_profile_posts_title);

        // initView must come first, because the adapter is built with listView, which initView
        // looks up.
        initView();
        initAdapter();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setHeaderTitle(int titleId) {
        // Every title change also hides the right button and binds its label and click to this
        // activity again.
        super.setHeaderTitle(titleId);
        findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btn_header_right_0))
                .setText(R.string.btn_next);
        ((Button) findViewById(R.id.btn_header_right_0))
                .setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the header's right button is handled; a blank articleId shows a notice and keeps
        // the screen open.
        if (v.getId() == R.id.btn_header_right_0) {
            if (StringUtils.isBlank(articleId)) {
                notice("还没有选择帖子");
            } else {
                Intent intent = new Intent();
                intent.putExtra(ENTRY_ID_EXTRA, articleId);
                intent.putExtra(ENTRY_TITLE_EXTRA, articleTitle);
                // MyRedPackageCreateActivity reads this intent through getEntryId and
                // getArticleTitle.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finish() {
        // Runs after super.finish on every exit that goes through finish, including the confirm
        // path.
        super.finish();
        zhiyueModel.getUserActivitysManager().clear();
    }

    /**
     * Holds the views of one article row; it has fields only.
     */
    class ArticleViewHolder extends ListItemSupport.BaseViewHolder {
        ImageView picView;
        TextView titleView;
        TextView summaryView;
        TextView fromView;
        TextView picCountView;
        TextView timeView;
        FrameLayout picLayout;
        LinearLayout parentLayout;
        LinearLayout dingLayout;
        TextView memberStatusView;
        TextView memberCancelView;
        TextView memberDingView;
        TextView scoreDingView;
        View invalidView;
    }

    private void initView() {

        listView = (LoadMoreListView) findViewById(R.id.lv_opp_list);
        emptyViewStub = (ViewStub) findViewById(R.id.vs_opp_empty);
        loadFailViewStub = (ViewStub) findViewById(R.id.vs_opp_loadFail);
        loadFailView = new LoadFailedView(loadFailViewStub,
                new ArticleSelectCallback(this));
    }

    final void setEmptyVisible(int visibility) {
        // A ViewStub can be inflated once, so the first call inflates it and sets its text and
        // icon, and later calls only change visibility.
        if (emptyViewStub != null && emptyView == null) {
            emptyView = (LinearLayout) emptyViewStub
                    .inflate();
            TextView textView = (TextView) emptyView.findViewById(R.id.tv_le_empty);
            textView.setText(R.string.none_article_created);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.iv_attention_pop, 0, 0);

        }
        emptyView.setVisibility(visibility);
    }

    final void initAdapter() {
        // The adapter gets this activity in two roles, the row layout, listView, the binder and
        // the list callback, and is kept in the adapter field.
        adapter = new ArticleListAdapter(this, this, R.layout.item_list_posts, listView, null, new SelectArticleBinder(this), new SelectArticleListCallback(this));
    }

    final void queryArticles(String actId, String param, boolean firstPage,
                               boolean refresh) {
        // Each call builds and runs a new task; firstPage and refresh go to the task unchanged and
        // the result goes to ArticleQueryCallback.
        new ArticleQueryTask(this, firstPage, refresh, actId, param)
                .setCallback(new ArticleQueryCallback(this)).execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // This and the lifecycle overrides below only wrap the super call in the tracing agent's
        // hooks.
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
