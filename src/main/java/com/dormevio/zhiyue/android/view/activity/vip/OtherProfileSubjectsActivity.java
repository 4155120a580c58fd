/*
 * Lists subjects for the user id passed in the launching intent, reusing the posts screen layout.
 * onCreate reads that id, sets the title by whether it matches the signed-in user, and then builds
 * the views and the adapter in that order. Loading runs a SubjectsLoadTask with a
 * SubjectsLoadCallback tied to this activity, while the empty and load-failed views come from
 * stubs inflated only on demand.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class OtherProfileSubjectsActivity extends FrameActivity {
	LoadMoreListView listView;
	private ViewStub emptyStub;
	private ViewStub loadFailStub;
	LoadFailedView loadFailController;

	ZhiyueModel zhiyueModel;
	BaseListAdapter adapter;

	String userId;
	private LinearLayout emptyView;

	ArticleOpener profileStats;

	/**
	 * The id is stored under the "userId" key, which onCreate reads back; a missing extra leaves
	 * userId null.
	 */
	public static void launch(Activity activity, String userId) {
		Intent intent = new Intent(activity, OtherProfileSubjectsActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		// The layout is shared with the posts and comments screens, so the list and stub ids used
		// in initView are the same.
		setContentView(R.layout.activity_other_profile_posts);
		initSlidingMenu(false);

		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		userId = getIntent().getStringExtra("userId");
		profileStats = new ArticleOpener(this);
		// StringUtils.equals is used here, so a null id does not throw and falls to the
		// other-profile title.
		if (StringUtils.equals(userId, zhiyueModel.getUserId())) {
			setHeaderTitle(R.string.my_profile_subject_title);
		} else {
			setHeaderTitle(R.string.other_profile_subject_title);
		}

		// initView must come first, since initAdapter hands the listView field to the adapter.
		initView();
		initAdapter();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void setHeaderTitle(int resId) {
		super.setHeaderTitle(resId);
		// Hiding the right header button on every title change keeps this screen free of it.
		findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
	}

	@Override
	public void finish() {
		super.finish();
		// super.finish runs first, then the user-activities manager on the shared model is
		// cleared.
		zhiyueModel.getUserActivitysManager().clear();
	}

	private void initView() {
		listView = (LoadMoreListView) findViewById(R.id.lv_opp_list);
		emptyStub = (ViewStub) findViewById(R.id.vs_opp_empty);
		loadFailStub = (ViewStub) findViewById(R.id.vs_opp_loadFail);
		// The retry listener holds this activity, so the failure view can call back into it.
		loadFailController = new LoadFailedView(loadFailStub, new SubjectsRetryListener(this));
	}

	final void setEmptyVisibility(int visible) {
		// A ViewStub can be inflated only once, so the result is cached in emptyView and later
		// calls only toggle visibility.
		if (emptyStub != null && emptyView == null) {
			emptyView = (LinearLayout) emptyStub.inflate();
			((TextView) emptyView.findViewById(R.id.tv_le_empty)).setText("这里什么也没有");
		}
		emptyView.setVisibility(visible);
	}

	final void initAdapter() {
		// Rows use the topic item layout and are bound into the list found in initView, with click
		// and item listeners that hold this activity.
		adapter = new SubjectsAdapter(this, this, R.layout.item_list_topic, listView, null,
			new SubjectsClickListener(this), new SubjectsItemListener(this));
	}

	void loadData(String userId, String syncKey, boolean manualRefresh, boolean showLoading) {
		// Each call creates a fresh task and callback, passing syncKey through with the user id
		// and both flags.
		new SubjectsLoadTask(this, manualRefresh, showLoading, userId, syncKey)
			.setCallback(new SubjectsLoadCallback(this)).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onRestart() {
    	// Each lifecycle override brackets the super call with the monitoring agent's begin and
    	// end hooks.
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

	/**
	 * Holds the views of one subject row: name, tag, title, time, description, count, and the
	 * image with its frame.
	 */
	class SubjectViewHolder extends BaseViewHolder {
		TextView nameView;
		TextView tagView;
		TextView titleView;
		TextView timeView;
		TextView descriptionView;
		TextView countView;

		FrameLayout imageLayout;
		ImageView imageView;
	}
}
