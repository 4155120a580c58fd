/*
 * Runs an expert search screen: a text box with a grid of suggested keywords, a sort popup, and a
 * paged result list inside a BGARefreshLayout. Pull-down refresh is off, so the layout itself only
 * triggers load-more. onCreateContent wires the views to listener and callback objects that each
 * receive this activity, then asks the model for suggested keywords. Each search goes through
 * searchExperts, which sends the current keyword, sort and page cursor next to the model. Those
 * three fields are the state shared between this class and its helpers, and a next of -1 stops
 * load-more from sending requests.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.message.ExpertsMetaMainImp;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.refresh.PullRefreshViewHolder;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.dormevio.zhiyue.android.view.adapter.ExpertAdapter;
import com.dormevio.zhiyue.android.view.task.EventReporter;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the item click listener of the result adapter and the delegate of the refresh
 * layout, so taps on results and load-more events both arrive here.
 */
@NBSInstrumented
public class ExpertSearchActivity extends ZhiyueSlideActivity implements cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    EditText searchInput;
    View deleteView;
    View keywordContainer;
    private GridView keywordGrid;
    KeywordAdapter keywordAdapter;
    TextView sortValueView;
    View resultListView;
    /**
     * Search text that searchExperts sends; no request is made while StringUtils.hasContent
     * reports it has no content.
     */
    String keyword;
    /**
     * Sort order sent with every search, "0" until changed; it is package-private like the other
     * state, so objects built with this activity can reach it.
     */
    String sort = "0";
    PopupWindow popupWindow;
    BGARefreshLayout refreshLayout;
    ExpertAdapter expertAdapter;
    private RecyclerView recyclerView;
    /**
     * Page cursor sent to the server as a decimal string, starting at 0; -1 makes load-more end at
     * once without a request.
     */
    long next = 0;
    private ZhiyueModel zhiyueModel;


    /**
     * Starts the screen with no extras; everything it needs comes from the application's model.
     */
    public static void start(Context context) {
        Intent in = new Intent(context, ExpertSearchActivity.class);
        context.startActivity(in);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        // Must come before every findViewById below, which all look inside this layout.
        setContentView(R.layout.layout_expert_search_main);

        super.setSlideEnabled(false);

        sortValueView = (TextView) findViewById(R.id.tv_ldsm_value);
        findViewById(R.id.ll_lesm_down).setOnClickListener(new ExpertSearchClickListener(this));
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        resultListView = findViewById(R.id.ll_lesm_list);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bgarfl_lesm);
        refreshLayout.setRefreshViewHolder(new PullRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        refreshLayout.setPullDownRefreshEnable(false);


        findViewById(R.id.btn_back).setOnClickListener(new CloseClickListener(this));
        searchInput = (EditText) findViewById(R.id.et_search);
        deleteView = findViewById(R.id.iv_delete);

        recyclerView = (RecyclerView) findViewById(R.id.rv_lesm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        expertAdapter = new ExpertAdapter(recyclerView, R.layout.item_layout_expert);
        expertAdapter.setOnRVItemClickListener(this);

        // The RecyclerView gets the adapter's header-and-footer wrapper, not the adapter itself,
        // and onRVItemClick passes the position it receives straight to getExpert.
        recyclerView.setAdapter(expertAdapter.getHeaderAndFooterAdapter());

        // Runs before the listeners and the keyword callback are created, so keywordAdapter and
        // keywordContainer are already set when any of them can reach this activity.
        initKeywordGrid();
        deleteView.setOnClickListener(new ClearSearchClickListener(this));
        searchInput.setOnKeyListener(new SearchKeyListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Requests suggested keywords asynchronously through a callback holding this activity; the
        // grid shows zero items until KeywordAdapter.setData is called.
        zhiyueModel.recommendKey(this, new ExpertSearchSuggestionCallback(this));

    }

    /**
     * Logs a view event for the expert page with source IN_SEARCH, tagged with the expert clip's
     * id; it does nothing when the app's clips have no expert clip.
     */
    final void commit() {
        ClipMeta clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
        if (clipMeta != null) {
            new EventReporter().logView(EventReporter.ActionPage.EXPERT, "", clipMeta.getId(), EventReporter.ActionSource.IN_SEARCH, "", "", "");
        }
    }

    /**
     * Hides the keyboard on every call, even when no request follows because the keyword is empty.
     * The result callback receives this activity, and next is sent as a decimal string, so the
     * first page is requested with "0".
     */
    final void searchExperts() {
        ViewUtils.hideKeyboard(this);
        if (StringUtils.hasContent(keyword)) {
            zhiyueModel.searchExpert(this, keyword, sort, String.valueOf(next), new ExpertSearchResultCallback(this));
        }
    }

    /**
     * Feeds the suggested-keyword grid from a plain string list; getItem returns null and every
     * item id is 0, so rows are built straight from mList.
     */
    class KeywordAdapter extends BaseAdapter {
        final ExpertSearchActivity activity = ExpertSearchActivity.this;
        /**
         * Starts empty; setData may replace it with null, which getCount treats as zero items.
         */
        List<String> mList = new ArrayList<>();

        public KeywordAdapter() {
        }

        public void setData(List<String> list) {
            // Keeps the caller's list itself rather than copying it, then tells the grid to
            // redraw.
            mList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh TextView on each call and ignores convertView, so no recycled view
            // can carry another position's text or listener.
            TextView render = (TextView) View.inflate(ExpertSearchActivity.this, R.layout.textview_item_expert, null);

            render.setText(mList.get(position));
            // The click listener receives this adapter and the position, not the keyword string
            // itself.
            render.setOnClickListener(new ExpertSearchItemClickListener(this, position));
            return render;
        }
    }


    /**
     * Finds the keyword container and grid and attaches a new, empty KeywordAdapter.
     */
    private void initKeywordGrid() {
        keywordContainer = findViewById(R.id.ll_lesm);
        keywordGrid = (GridView) findViewById(R.id.gv_lesm);
        keywordAdapter = new KeywordAdapter();
        keywordGrid.setAdapter(keywordAdapter);
    }

    /**
     * Shows the sort popup below the given view. The popup is built once and reused, and a call
     * while it is already showing returns early. Any exception is logged and swallowed, so a
     * failed show leaves the screen as it was.
     */
    final void showPopupWindow(View view) {

        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }

            if (popupWindow == null) {

                View contentView = getLayoutInflater().inflate(R.layout.popup_window_expert, null);
                // The last argument makes the popup focusable, so while open it takes touch and
                // key input, including back.
                popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                contentView.findViewById(R.id.tv_pwe_renke).setOnClickListener(new DefaultSortClickListener(this));
                contentView.findViewById(R.id.tv_pwe_time).setOnClickListener(new TimeSortClickListener(this));
                popupWindow.setTouchable(true);
                // A background drawable, here fully transparent, lets the popup be dismissed by
                // touching outside it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));

                // dim the activity behind the popup
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // The dim flag and the 0.7 alpha on the activity window are set inside the
                // creation branch, so they run once, when the popup is first built.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);


                popupWindow.setOnDismissListener(new PopupDismissListener(this));

            }
            popupWindow.showAsDropDown(view);
        } catch (Exception e) {
            Logger.errorWithThrowable("ZhiyueActivity", "showOtherInfoDialog error ", e);
        }
    }

    /**
     * Opens the tapped expert's home page and logs a PROFILE event; a position where getExpert
     * returns null does nothing.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        ExpertsMetaMainImp expertsMetaMainImp = expertAdapter.getExpert(position);
        if (expertsMetaMainImp != null) {

            ClipMeta clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
            // Carries the expert's user id and the expert clip id, or null when the app has no
            // expert clip.
            ArticleNavParams navParams = new ArticleNavParams(expertsMetaMainImp.getUserId(), clipMeta == null ? null : clipMeta.getId());

            ExpertNavigator.openHomePage(this, expertsMetaMainImp.getUserId(), false, navParams);
            reportExpertAction(EventReporter.ActionSource.PROFILE, expertsMetaMainImp.getUserId());
        }
    }

    /**
     * Logs an expert page view with the given source and user id; like commit, it is skipped when
     * there is no expert clip.
     */
    private void reportExpertAction(String eventName, String userId) {
        ClipMeta clipMeta = ZhiyueApplication.getInstance().getZhiyueModel().getAppClips().getExpertClipMeta();
        if (clipMeta != null) {
            new EventReporter().logView(EventReporter.ActionPage.EXPERT, "", clipMeta.getId(), eventName, "", userId, "");
        }
    }

    /**
     * Dismisses a still-showing popup so its window does not outlive the activity; errors here are
     * only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            Logger.errorWithThrowable("ExpertSearchActivity", "onDestroy error ", e);
        }
    }

    /**
     * Pull-down is disabled, but if the layout does start a refresh it simply reruns the search
     * with the current keyword, sort and next.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        searchExperts();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // At -1 no request is made and endLoadingMore is called instead. Both branches return true.
        if (next == -1) {
            refreshLayout.endLoadingMore();
        } else {
            searchExperts();
        }
        return true;
    }


    /**
     * Sets a white status bar with dark icons only on devices where ImmersionBar supports dark
     * status bar text; elsewhere this method changes nothing.
     */
    @Override
    public void initStatusBar() {
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
                .init();


    }

    /**
     * Starts NetworkBench tracing before super.onCreate and ends it after, so the trace covers the
     * whole parent creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Only delegates to the superclass; key handling is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = super.onKeyDown(keyCode, event);
        return flag;
    }

    ////////////////////////// Activity 收到的事件 /////////////////////////////

    @Override
    protected void onRestart() {
        // Each lifecycle method below brackets the superclass call with NetworkBench begin and end
        // hooks, or reports start and stop to its state monitor.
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
