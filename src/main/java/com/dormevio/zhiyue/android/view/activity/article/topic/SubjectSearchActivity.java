/*
 * Lets the user browse subjects, search them, and reuse past queries. Three areas share the
 * screen: a subject list, a search-result list and a history panel inflated from a stub, and
 * visibility is switched among them. onCreate builds the views, then the adapters that need them,
 * reads the optional clip id, and starts a history load task. onResume reads every stored history
 * entry into HistoryAdapter and toggles the empty hint. Loading, searching and saving history each
 * run a task object with its own callback class. Callers open the screen through start and get the
 * outcome back via startActivityForResult.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.dao.SubjectSearchHistoryDao;
import com.dormevio.zhiyue.android.store.SubjectSearchHistoryItem;
import com.dormevio.zhiyue.android.utils.ViewUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;
import com.gyf.barlibrary.ImmersionBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SubjectSearchActivity extends FrameActivity {

	ListView historyList;
	TextView clearButton;

	EditText searchEdit;
	ViewStub historyStub;
	LinearLayout historyContainer;
	TextView emptyView;

	LoadMoreListView subjectListView;
	LoadMoreListView searchListView;
	Button headerRightButton;
	/**
	 * Null when start was given a null clip id, because the extra is then left out.
	 */
	String clipId;

	BaseListAdapter subjectAdapter;
	BaseListAdapter searchAdapter;
	String lastQuery;
	SubjectSearchHistoryDao historyStore;
	String next;

	/**
	 * The result arrives in the caller's onActivityResult under requestCode.
	 */
	public static void start(Activity activity, String clipId, int requestCode) {
		Intent intent = new Intent(activity, SubjectSearchActivity.class);
		if (clipId != null)
			intent.putExtra(INTENT_KEY_CLIPID, clipId);
		activity.startActivityForResult(intent, requestCode);
	}

	private static final String INTENT_KEY_CLIPID = "INTENT_KEY_CLIPID";

	public void readClipId() {
		clipId = getIntent().getStringExtra(INTENT_KEY_CLIPID);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_search);
		initSlidingMenu(false);
		// initView must run first: initData hands subjectListView and searchListView to the
		// adapters and sets their modes.
		initView();
		initData();
		readClipId();
		loadHistory();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		// The history list is read again on every resume, so words saved during search show up
		// when the screen comes back.
		List<SubjectSearchHistoryItem> historyItemList = historyStore.getAll();
		historyAdapter.setData(historyItemList);
		if (emptyView != null) {
			emptyView.setVisibility(historyItemList.size() == 0 ? View.VISIBLE
					: View.GONE);
		}
		NBSAppInstrumentation.activityResumeEndIns();
	}

	private void initData() {

		historyStore = new SubjectSearchHistoryDao(
				this);
		next = "";
		lastQuery = "";

		// The null checks keep existing adapters if this runs again.
		if (subjectAdapter == null) {
			subjectAdapter = new SubjectListAdapter(
					SubjectSearchActivity.this, getActivity(), R.layout.item_fragment_attention,
													 subjectListView, // 列表控件
													 null,
													 new SubjectListLoader(SubjectSearchActivity.this),
													 new SubjectListBinder(SubjectSearchActivity.this));

			subjectListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
		}
		if(searchAdapter == null){
			searchAdapter = new SearchResultAdapter(
					SubjectSearchActivity.this, getActivity(), R.layout.item_fragment_attention,
					searchListView, // 列表控件
					null,
					new SearchResultLoader(SubjectSearchActivity.this),
					new SearchResultBinder(SubjectSearchActivity.this));

			searchListView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// When search results or history are showing, back returns to the subject list and
				// stays on this screen. Otherwise it calls hideOrShowKeyboard and finishes. Both
				// branches return false, so the superclass never handles back.
				if (searchListView.getVisibility() == View.VISIBLE
						|| historyContainer.getVisibility() == View.VISIBLE) {
					searchListView.setVisibility(View.GONE);
					historyContainer.setVisibility(View.GONE);
					subjectListView.setVisibility(View.VISIBLE);
				} else {
					ViewUtils.hideOrShowKeyboard(searchEdit, getActivity(),
							true);
					finish();
				}
				return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	//加载
	final void loadSubjects() {
		new LoadSubjectsTask(this)
				.setCallback(
						new LoadSubjectsCallback(this))
				.execute();
	}

	//搜索
	final void searchSubjects(String query) {
		new SearchSubjectsTask(
				this, query)
				.setCallback(
						new SearchSubjectsCallback(this))
				.execute();
	}

	private void loadHistory() {
		new LoadHistoryTask(this)
				.setCallback(
						new LoadHistoryCallback(this))
				.execute();
	}

	class HistoryAdapter extends BaseAdapter {

		/**
		 * Starts as an empty list so getCount works before setData. setData swaps in the caller's
		 * list, and clearData empties whichever list was last set.
		 */
		private List<SubjectSearchHistoryItem> list = new ArrayList<>(20);

		@Override
		public Object getItem(int position) {
			return getWordAt(position);
		}

		public void setData(List<SubjectSearchHistoryItem> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		public void clearData() {
			list.clear();
			notifyDataSetChanged();
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		public String getWordAt(int index) {
			return list.get(index).getWord();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused when possible; the row layout's root is cast to a TextView below.
			if (convertView == null) {
				convertView = View.inflate(getActivity(),
						R.layout.search_history_item, null);
			}
			TextView textView = (TextView) convertView;
			textView.setText(list.get(position).getWord());
			return convertView;
		}
	}

	final void saveHistory(String word) {
		// The word is stored with the current time in milliseconds as a decimal string, and then
		// SaveHistoryTask also runs with it.
		historyStore.save(new SubjectSearchHistoryItem(word, ""
				+ System.currentTimeMillis()));
		new SaveHistoryTask(this, word)
				.setCallback(
						new SaveHistoryCallback(this))
				.execute();
	}

	HistoryAdapter historyAdapter;


	private void initView() {
		subjectListView = (LoadMoreListView) findViewById(R.id.subject_list);
		searchListView = (LoadMoreListView) findViewById(R.id.subject_search_list);
		// 右上搜索
		headerRightButton = (Button) findViewById(R.id.btn_header_right_0);
		searchEdit = (EditText) findViewById(R.id.et_subject_search);
		historyStub = (ViewStub) findViewById(R.id.vs_subject_search_history);

		headerRightButton.setOnClickListener(new HeaderRightClickListener(this));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));

		// 显示历史查询
		if (historyAdapter == null) {
			historyAdapter = new HistoryAdapter();
		}
		// A ViewStub can be inflated only once, and this is reached only from onCreate. The
		// returned layout then serves as the history panel that onKeyDown hides.
		historyContainer = (LinearLayout) historyStub.inflate();
		clearButton = (TextView) historyContainer
				.findViewById(R.id.tv_clear);
		emptyView = (TextView) historyContainer
				.findViewById(R.id.tv_none_search);

		historyList = (ListView) historyContainer
				.findViewById(R.id.lv_history);
		clearButton.setOnClickListener(new ClearHistoryClickListener(this));
		historyList.setAdapter(historyAdapter);

		// Click handling for history rows lives in HistoryItemClickListener, which is built with
		// this activity.
		historyList
				.setOnItemClickListener(new HistoryItemClickListener(this));

	}

	// 搜索页面使用的viewHolder
	class SubjectResultHolder extends ListItemSupport.BaseViewHolder {

		public RoundImageView avatarView;

		/**
		 * 父页面容器
		 */
		public LinearLayout itemContainer;

		/**
		 * 名称
		 */
		public TextView nameText;

		/**
		 * 中间标识
		 */
		public ImageView iconView;

		/**
		 * 讨论内容
		 */
		public TextView descText;

		/**
		 * 讨论数量
		 */
		public TextView countText;

		/**
		 * 讨论、关注等时间
		 */
		public TextView timeText;

	}



	@Override
	public void initStatusBar() {
		// Colors the status bar through ImmersionBar; the instance is kept in the inherited
		// immersionBar field.
		immersionBar = ImmersionBar.with(this).statusBarColor(R.color.iOS7_d__district);
		immersionBar.init();
	}

	@Override
	protected void onRestart() {
		// Each lifecycle override wraps its super call with the tracing agent's begin and end
		// hooks for this class name.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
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
