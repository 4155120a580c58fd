/*
 * Lets the user type a company name, searches for matching companies as the text changes, and
 * returns a name to the caller. Typing goes through SearchTextWatcher and searchCompany to
 * ZhiyueModel with SearchCompanyCallback. Results are shown through CompanySearchAdapter, whose
 * rows each get a CompanySelectClickListener for their company. The confirm button returns the
 * typed text under result_code_select_item with RESULT_OK, and that path adds no company id extra.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoSearchCompany;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.ZhiyueSlideActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;
import java.util.Timer;

@NBSInstrumented
public class CorporateNameSelectActivity extends ZhiyueSlideActivity {

	EditText searchEdit;
	private TextView searchCountText;
	private ListView resultListView;
	private TextView confirmButton;
	/**
	 * These fields are package-private, so they can be reached from other classes in this package.
	 */
	CompanySearchAdapter companyAdapter;
	List<VoSearchCompany> list;

	private ZhiyueModel zhiyueModel;

	/**
	 * The caller receives the result in onActivityResult under requestCode;
	 * CorporateHomeEditActivity uses 10995.
	 */
	public static void startForResult(Activity activity, int requestCode){
		activity.startActivityForResult(new Intent(activity, CorporateNameSelectActivity.class), requestCode);
	}

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_corporate_name_select);
		initStatusBar();
		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();

		initView();
		bindSearchWatcher();
	}

	private void initView() {
		// Any exception during setup is only logged, and the steps after the failing one are
		// skipped. bindSearchWatcher still runs afterwards in onCreateContent.
		try {
			findViewById(R.id.btn_back).setOnClickListener(
					new NameSelectCloseListener(this));
			searchEdit = (EditText) findViewById(R.id.cns_ev_search);
			searchCountText = (TextView) findViewById(R.id.cns_ev_search_num);
			resultListView = (ListView) findViewById(R.id.cns_lst);
			confirmButton = (TextView) findViewById(R.id.cns_tv_achieve);
			confirmButton
					.setOnClickListener(new NameSelectClickListener(this));

			companyAdapter = new CompanySearchAdapter(getActivity());
			resultListView.setAdapter(companyAdapter);

			// 先让editText成为焦点
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			// Focus is requested first, then ShowKeyboardTask runs on a Timer 200 ms later to
			// force the keyboard open.
			searchEdit.requestFocus();
			// 强制显示键盘
			(new Timer()).schedule(new ShowKeyboardTask(this), 200);
		} catch (Exception e) {
			Logger.errorWithThrowable("CorporateNameSelectActivity", "initView error : ", e);
		}
	}
	/**
	 * Created as a field initializer, so it exists from construction, before onCreate runs.
	 */
	Handler handler = new SearchResultHandler(this);

	/**
	 * Returns only the typed text and never a company id, so CorporateHomeEditActivity sets its
	 * companyId to "". Blank text shows a toast and keeps the screen open.
	 */
	final void confirmSelection() {
		if (StringUtils.hasContent(searchEdit.getText().toString())){
			Intent intent = new Intent();
			intent.putExtra("result_code_select_item", searchEdit.getText().toString());
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * List adapter over the search results. An unset list counts as zero rows.
	 */
	class CompanySearchAdapter extends BaseAdapter {

		private List<VoSearchCompany> list;
		Activity activity;

		/**
		 * Replaces the reference and redraws the list; passing null empties it.
		 */
		public void setList(List<VoSearchCompany> list) {
			this.list = list;
			notifyDataSetChanged();
		}

		public CompanySearchAdapter(Activity context) {
			activity = context;
		}

		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int id) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are inflated once and reused through the ViewHolder tag. The click listener is
			// rebound on every call because a recycled row may show a different company.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.layout_corporate_name_select_item, null);
				holder = new ViewHolder();
				holder.nameText = (TextView) convertView.findViewById(R.id.cnsi_tv_name);
				holder.divider = convertView.findViewById(R.id.cnsi_lin);
				holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.cnsi_rl_root);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final VoSearchCompany t = list.get(position);
			holder.nameText.setText(t.getName());

			holder.rootLayout.setOnClickListener(new CompanySelectClickListener(this, t));

			return convertView;
		}

		class ViewHolder {
			TextView nameText;
			View divider;
			RelativeLayout rootLayout;
		}

	}

	private void bindSearchWatcher(){
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	/**
	 * Each call starts a new search with the given name, and the results reach the screen through
	 * SearchCompanyCallback.
	 */
	final void searchCompany(String name) {
		zhiyueModel.searchCompany(getActivity(), name, new SearchCompanyCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override calls the superclass between the NBS tracing hooks.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSAppInstrumentation.activityCreateEndIns();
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
