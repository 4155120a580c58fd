/*
 * Displays a paged list for the user id passed in the launching intent, using one shared screen
 * layout. onCreate reads that id, picks the header title by whether the id is the signed-in
 * user's, then builds the views and the adapter, in that order. Loading goes through loadData,
 * which runs a CommentsLoadTask whose CommentsLoadCallback reports back to this activity. Empty
 * and load-failed states come from two ViewStubs that are inflated only when needed, and a retry
 * listener tied to this activity is handed to the failure view.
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
import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionPage;
import com.dormevio.zhiyue.android.view.task.EventReporter.ActionTarget;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class OtherProfileCommentsActivity extends FrameActivity {
	LoadMoreListView listView;
	private ViewStub emptyStub;
	private ViewStub loadFailStub;
	LoadFailedView loadFailController;
	ZhiyueModel zhiyueModel;
	BaseListAdapter adapter;

	private LinearLayout emptyView;

	String userId;
	
	ArticleOpener profileStats;

	/**
	 * The id is stored under the "userId" key, which onCreate reads back with the same key; a
	 * missing extra leaves userId null.
	 */
	public static void launch(Activity activity, String userId) {
		Intent intent = new Intent(activity, OtherProfileCommentsActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		// The same layout serves the posts and subjects screens, so the list and stub ids below
		// are shared with them.
		setContentView(R.layout.activity_other_profile_posts);
		initSlidingMenu(false);

		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		userId = getIntent().getStringExtra("userId");
		profileStats = new ArticleOpener(this);
		// The link parameter tags articles opened from this screen with the ME entry and the
		// COMMENT sub-entry, which the other two profile screens do not set.
		CardMetaAtom.LinkParam param = new CardMetaAtom.LinkParam();
		param.entry = ActionPage.ME;
		param.subEntry = ActionTarget.COMMENT;
		profileStats.setLinkParam(param);

		// StringUtils.equals is used instead of userId.equals, so a null id from a missing extra
		// does not throw here and falls to the other-profile title.
		if (StringUtils.equals(userId, zhiyueModel.getUserId())) {
			setHeaderTitle(R.string.my_profile_comments_title);
		} else {
			setHeaderTitle(R.string.other_profile_comments_title);
		}

		// initView must come first, because initAdapter passes the listView field to the adapter;
		// swapped, the adapter would receive null.
		initView();
		initAdapter();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void setHeaderTitle(int resId) {
		super.setHeaderTitle(resId);
		// This runs on every title change, so the right header button stays hidden whichever title
		// is chosen.
		findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
	}

	@Override
	public void finish() {
		super.finish();
		// super.finish runs first, then the user-activities manager on the shared model is
		// cleared, so that state does not outlive this screen.
		zhiyueModel.getUserActivitysManager().clear();
	}

	private void initView() {
		listView = (LoadMoreListView) findViewById(R.id.lv_opp_list);
		emptyStub = (ViewStub) findViewById(R.id.vs_opp_empty);
		loadFailStub = (ViewStub) findViewById(R.id.vs_opp_loadFail);
		// The failure view owns the stub and its retry listener, which holds this activity so a
		// retry can reach back into it.
		loadFailController = new LoadFailedView(loadFailStub,
				new CommentsRetryListener(this));
	}

	final void initAdapter() {
		// The adapter binds rows of the comment item layout into the list found in initView, with
		// separate click and item listeners that each hold this activity.
		adapter = new CommentsAdapter(this, this,
				R.layout.item_list_comments_and_zan, listView,
				null,
				new CommentsClickListener(this),
				new CommentsItemListener(this));
	}

	void loadData(String userId, String syncKey, boolean manualRefresh,
			boolean showLoading) {
		// Each call builds a new task with a new callback, so repeated calls start independent
		// loads; syncKey is passed straight through with the user id and the two flags.
		new CommentsLoadTask(this, manualRefresh,
				showLoading, userId, syncKey)
				.setCallback(new CommentsLoadCallback(this)).execute();
	}

	final void setEmptyVisibility(int visible) {
		// A ViewStub can be inflated only once, so the inflated layout is cached in emptyView and
		// later calls only change its visibility.
		if (emptyStub != null && emptyView == null) {
			emptyView = (LinearLayout) emptyStub.inflate();
			((TextView) emptyView.findViewById(R.id.tv_le_empty))
					.setText("这里什么也没有");
		}
		emptyView.setVisibility(visible);
	}

	/**********************************************************
	 ******** ListItem data & view & helper
	 ***********************************************************/

	class CommentViewHolder extends BaseViewHolder {
		/**
		 * These fields hold the views of one comment row: title, time, text and avatar, plus the
		 * reply and like areas with their counts and like icon.
		 */
		TextView titleView;
		TextView timeView;
		TextView contentView;
		ImageView avatarView;

		FrameLayout replyLayout;
		LinearLayout likeLayout;

		TextView replyCountView;
		TextView likeCountView;

		ImageView likeIconView;
	}

	@Override
	public void initStatusBar() {
		// Where a dark status-bar font is unsupported, the method returns before building
		// immersionBar, leaving the bar unstyled by this screen.
		if (!ImmersionBar.isSupportStatusBarDarkFont()) {
			return;
		}
		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarColor(R.color.bg_white)
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

    @Override
    protected void onRestart() {
    	// Each lifecycle override brackets the super call with the monitoring agent's begin and
    	// end hooks, so the timing covers only the framework work.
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
