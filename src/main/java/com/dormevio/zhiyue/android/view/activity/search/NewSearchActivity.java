/*
 * Search screen that shows saved history and hot keywords while the input is empty, and delayed
 * typing suggestions once it has text. onCreate creates the history DAO, model and keyboard
 * manager before building views, because the view setup and refreshHistory use them. The listener
 * and callback classes in this package hold the activity and read or write its package-private
 * fields. The handler and runnable pair gates a single pending tips query, and lastQuery drives
 * highlighting in HotkeyAdapter. Every search, whether from the button, a history row, a tag or a
 * suggestion, goes through startSearch.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewHolder;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.dao.SearchHistoryDao;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.store.SearchHistory;
import com.dormevio.zhiyue.android.utils.CityPicker;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.SquareSearchResultActivity;
import com.dormevio.zhiyue.android.view.widget.WrapLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class NewSearchActivity extends FrameActivity implements View.OnClickListener,
        BGAOnRVItemClickListener {

    /**
     * Intent extra keys written by start and read back in onCreate.
     */
    static String EXTRA_CLIP_ID = "clip_id";
    static String EXTRA_CLIP_HINT = "CLIP_HINT";
    /**
     * Once set to true it stays true for this activity instance, and refreshHistory then lists
     * every entry instead of the first SHOWALLNUM.
     */
    private boolean showAllHistory = false;
    /**
     * Number of history rows shown while collapsed. With 6 saved entries, the first 4 show and the
     * show-all button appears. With exactly 4, all show and the button stays hidden.
     */
    public static final int SHOWALLNUM = 4;

    // 顶部controller
    TextView searchButton;
    ImageView deleteButton;
    EditText searchInput;

    // 历史记录和热门 view
    private LinearLayout hotLayout;
    private LinearLayout historyLayout;

    private WrapLayout hotWrapLayout;
    private TextView clearHistoryButton;
    private TextView showAllButton;
    private ListView historyList;
    private RecyclerView hotkeyList;
    /**
     * These two are toggled as a pair. History shows while the trimmed input is empty or the
     * latest tips came back empty, and suggestions show otherwise.
     */
    LinearLayout historyRoot;
    LinearLayout hotkeyRoot;
    private TextView backButton;

    /**
     * Both are replaced in onCreate by the intent extras, which are null when the caller did not
     * put them.
     */
    private String clipId = "";
    private String clipHint = "";

    // 数据仓库
    SearchHistoryDao historyStore;
    private HistoryAdapter historyAdapter;
    HotkeyAdapter hotkeyAdapter;
    ZhiyueModel zhiyueModel;
    InputMethodManager inputMethodManager;

    /**
     * Both are non-null only while a delayed tips query is pending. DelayedTipsRunnable resets
     * both before querying, which re-arms scheduleTipsQuery.
     */
    Handler handler = null;
    Runnable runnable = null;

    /**
     * Input text that last produced a non-empty tips list. HotkeyAdapter highlights its first
     * case-insensitive match in each row.
     */
    String lastQuery = "";

    private CityPicker locationHelper;

    /**
     * Opens the search screen with the clip id used in searches and a hint that replaces the
     * input's default hint when it has content.
     */
    public static void start(Activity activity, String clipId, String clipHint) {
        Intent intent = new Intent(activity, NewSearchActivity.class);
        intent.putExtra(EXTRA_CLIP_ID, clipId);
        intent.putExtra(EXTRA_CLIP_HINT, clipHint);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);

        clipId = getIntent().getStringExtra(EXTRA_CLIP_ID);
        clipHint = getIntent().getStringExtra(EXTRA_CLIP_HINT);

        // These must exist before initViews and refreshHistory run, since the history calls and
        // the touch listener use them.
        historyStore = new SearchHistoryDao(this);
        zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Starts locating before views exist; the listener only writes to the application, not to
        // this screen.
        requestLocation();

        initViews();
        // Needs historyAdapter from initViews, so it must come after it.
        refreshHistory();
        loadHotKeywords();

        if (StringUtils.hasContent(clipHint))
            searchInput.setHint(clipHint);

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        searchButton = (TextView) findViewById(R.id.tv_search);
        searchInput = (EditText) findViewById(R.id.et_search);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);

        hotLayout = (LinearLayout) findViewById(R.id.ll_hot);
        historyLayout = (LinearLayout) findViewById(R.id.ll_as_history);
        hotWrapLayout = (WrapLayout) findViewById(R.id.wrap_hot);
        clearHistoryButton = (TextView) findViewById(R.id.tv_clear);
        showAllButton = (TextView) findViewById(R.id.tv_show_all_history);
        historyList = (ListView) findViewById(R.id.lv_history);
        backButton = (TextView) findViewById(R.id.btn_back);
        historyRoot = findViewById(R.id.ll_as_history_root);
        hotkeyRoot = findViewById(R.id.ll_as_hotkey_root);
        hotkeyList = findViewById(R.id.rv_as_hotkey);

        // Hidden until showHotKeywords receives a non-empty list.
        hotLayout.setVisibility(View.GONE);

        // 初始化事件
        searchButton.setOnClickListener(this);
        // Touches on the main container hide the keyboard and are consumed by the listener.
        findViewById(R.id.ll_as_main).setOnTouchListener(new SearchTouchListener(this));

        clearHistoryButton.setOnClickListener(this);

        showAllButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        deleteButton.setOnClickListener(this);

        // Reuses an existing adapter, so its current list is kept.
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter();
        }
        historyList.setAdapter(historyAdapter);

        searchInput.setOnKeyListener(new EnterKeyListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        hotkeyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This adapter receives the typing suggestions from TipsCallback; hot keywords go to
        // hotWrapLayout instead.
        hotkeyAdapter = new HotkeyAdapter(hotkeyList, R.layout.activity_search_hotkey_list_item);
        // Row taps are handled by the HotkeyClickListener attached in fillData.
        hotkeyAdapter.setOnRVItemClickListener(this);
        hotkeyList.setAdapter(hotkeyAdapter);
    }

    /**
     * Rereads the whole store on every call and picks the collapsed or full list. It is called
     * after each change to the history or to showAllHistory.
     */
    final void refreshHistory() {
        List<SearchHistory> list = historyStore.getAll();
        int num = list.size();
        if (num > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            if (!showAllHistory && num > SHOWALLNUM) {
                // Takes the first SHOWALLNUM entries in the order getAll returns them.
                List<SearchHistory> data = new ArrayList<>();
                for (int i = 0; i < SHOWALLNUM; i++) {
                    data.add(i, list.get(i));
                }
                historyAdapter.setData(data);
                showAllButton.setVisibility(View.VISIBLE);
            } else {
                historyAdapter.setData(list);
                showAllButton.setVisibility(View.GONE);
            }
            clearHistoryButton.setVisibility(View.VISIBLE);
        } else {
            clearHistoryButton.setVisibility(View.GONE);
            // clearData empties the list the adapter currently holds, in place.
            historyAdapter.clearData();
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 加载热门关键字
     */

    private void loadHotKeywords() {
        // Loads in the background; KeywordCallback calls showHotKeywords only for a non-empty
        // result.
        new KeywordLoadTask(this)
                .setCallback(new KeywordCallback(this)) // 设置返回
                .execute();
    }

    final void showHotKeywords(List<String> keywords) {
        hotLayout.setVisibility(View.VISIBLE);
        // 重新加载热点标签
        hotWrapLayout.setMarkClickListener(null);
        hotWrapLayout.setData(keywords, getActivity(),
                13, 10, 4, 10, 4, 10, 16, 10, 16);
        hotWrapLayout.setMarkClickListener(new MarkClickListener(this));

    }

    /**
     * Saves the query with the current time in milliseconds as a string, opens results with the
     * clip id, then closes this screen. The query is not checked here, so the search button can
     * pass an empty string when both the input and the hint are blank.
     */
    final void startSearch(String query) {
        historyStore.saveSearch(new SearchHistory(query, System.currentTimeMillis() + ""));
        SquareSearchResultActivity.start(this, query, clipId);
        finish();
        // Called after finish, whose override asks for no animation, so these slide animations
        // replace that request.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    /**
     * On target SDK 23 and above, locating starts only when the XXPermissions.isHasPermission check passes for the
     * coarse or the fine location permission. Otherwise the method returns without locating.
     */
    private void requestLocation() {
        if (getApplicationInfo().targetSdkVersion >= 23) {
            if (XXPermissions.isHasPermission(NewSearchActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || XXPermissions.isHasPermission(NewSearchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {

            } else {
                return;
            }
        }

        // 定位
        if (locationHelper == null)
            locationHelper = new CityPicker(getActivity());

        locationHelper.setListener(new LocationChangeListener(this));
        locationHelper.startLocation();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops locating and drops the helper so it is not held after the activity is gone.
        if (locationHelper != null) {
            locationHelper.destroyLocation();
            locationHelper = null;
        }
    }

    @Override
    public void initStatusBar() {
        // Styles the status bar as white with dark icons, fitting system windows, only when dark
        // status bar font is supported.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.bg_white)
                .statusBarDarkFont(true)
                .keyboardMode(0)
                .init();
    }

    /**
     * The first edit posts a query delayed by 200 ms, and later edits inside that window are
     * ignored. The query reads the input when it fires, so typing "ab" quickly sends one request,
     * for "ab". It is called from the text watcher, so the new Handler posts to the main looper.
     */
    final void scheduleTipsQuery() {
        if (handler == null && runnable == null) {
            handler = new Handler();
            runnable = new DelayedTipsRunnable(this);
            handler.postDelayed(runnable, 200);
        }
    }

    /**
     * The text is handed to TipsCallback so that a late response for older text can be discarded.
     */
    final void queryTips() {
        String query = searchInput.getText().toString();
        if (StringUtils.hasContent(query)) {
            ZhiyueApplication.getInstance().getZhiyueModel().searchTipsKey(
                    getActivity(), query, clipId, new TipsCallback(this, query));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch ((v.getId())) {
            case R.id.tv_search:
                // Trimmed, so input of only spaces counts as blank.
                String query = searchInput.getText().toString().trim();
                // With blank input and the hint "nurse", the search runs for "nurse"; with no hint
                // it runs for the empty string.
                if (StringUtils.isBlank(query) && StringUtils.hasContent(clipHint)) {
                    startSearch(clipHint);
                } else {
                    startSearch(query);
                }
                break;

            case R.id.tv_clear:
                historyStore.clear();
                refreshHistory();
                break;
            case R.id.tv_show_all_history:
                // Expands the list for the rest of this screen's life; there is no collapse path.
                showAllHistory = true;
                refreshHistory();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing the text fires SearchTextWatcher, which hides the delete button and
                // shows history again.
                searchInput.setText("");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {

    }

    /**
     * ListView adapter over the list chosen by refreshHistory. Each bound row gets a delete
     * listener and a click listener for its word.
     */
    class HistoryAdapter extends BaseAdapter {
        // Outer activity, used by the item click listeners
        final NewSearchActivity activity = NewSearchActivity.this;
        /**
         * Replaced as a whole by setData; clearData empties it in place.
         */
        private List<SearchHistory> list = new ArrayList<SearchHistory>(20);

        @Override
        public Object getItem(int arg0) {
            return getKeyword(arg0);
        }

        public void setData(List<SearchHistory> data) {
            this.list = data;
            notifyDataSetChanged();
        }

        public void clearData() {
            list.clear();
            notifyDataSetChanged();

        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0.
            return 0;
        }

        public String getKeyword(int index) {
            return list.get(index).getWord();
        }

        @Override
        public View getView(int index, View view, ViewGroup arg2) {
            // Recycled rows are reused and only their text and listeners are rebound.
            if (null == view) {
                view = View.inflate(NewSearchActivity.this,
                        R.layout.zhipin_search_history_list_item, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.text_search_keyword);
            View deleteButton = view.findViewById(R.id.btn_delete);
            final String word = list.get(index).getWord();
            textView.setText(word);
            // Listeners are recreated on each bind so a recycled row always acts on the word it
            // currently shows.
            deleteButton.setOnClickListener(new HistoryDeleteListener(this, word));
            view.setOnClickListener(new HistoryItemClickListener(this, word));
            return view;
        }

    }

    /**
     * Recycler adapter for the typing suggestions. Each row shows its keyword with the lastQuery
     * match highlighted and searches for the plain keyword when tapped.
     */
    public class HotkeyAdapter extends BGARecyclerViewAdapter<String> {
        // Outer activity, used by the item click listener
        final NewSearchActivity activity = NewSearchActivity.this;

        HotkeyAdapter(RecyclerView recyclerView, int layoutId) {
            super(recyclerView, layoutId);
        }

        @Override
        protected BGARecyclerViewHolder createItemViewHolder(ViewGroup parent, int layoutId) {
            View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            return new HotkeyViewHolder(this, view);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, String model) {
            if (model == null) {
                return;
            }

            // The cast holds because createItemViewHolder creates only HotkeyViewHolder instances.
            HotkeyViewHolder holder = (HotkeyViewHolder) helper.getRecyclerViewHolder();
            String html = model;

            // Matching is done on lowercased copies while the output keeps the original case. For
            // example, "Java Engineer" with lastQuery "eng" gives i=5 and l=3, so the text becomes
            // "Java " followed by a colored "Eng" and then "ineer".
            if (StringUtils.hasContent(model) && StringUtils.hasContent(lastQuery)) {
                String model0 = model.toLowerCase();
                String query = lastQuery.toLowerCase();
                int i = model0.indexOf(query);
                int l = query.length();
                if (i >= 0) {
                    html = model.substring(0, i) +
                            "<font color='#1F6EFF'>" +
                            model.substring(i, i + l) +
                            "</font>" +
                            model.substring(i + l);
                }
            }

            // fromHtml turns the font tag into colored text; rows without a match show the plain
            // keyword.
            holder.keywordText.setText(Html.fromHtml(html));
            // Passes the raw keyword, not the HTML, to the search.
            holder.itemView.setOnClickListener(new HotkeyClickListener(this, model));
        }

        public class HotkeyViewHolder extends BGARecyclerViewHolder {

            TextView keywordText;

            HotkeyViewHolder(BGARecyclerViewAdapter adapter, View view) {
                super(adapter, view);
                keywordText = view.findViewById(R.id.tv_ashli_hotkey);
            }

        }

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
    protected void onStart() {
        // The monitoring calls wrap the lifecycle methods and do not change this screen's state.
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
