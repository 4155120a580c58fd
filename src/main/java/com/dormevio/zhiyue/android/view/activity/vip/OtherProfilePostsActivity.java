/*
 * Lists posts for the user id in the launching intent and, when started in its second mode, lets
 * the user pick one post as the source of an ad draft. The entry flag is read in onCreate before
 * the title is set, because the setHeaderTitle override uses it to choose between the plain post
 * list and the ad-picking header with a next button. Rows come from PostsAdapter, data from
 * PostsLoadTask through PostsLoadCallback, and ding actions go through the shared model with
 * callbacks that hold this activity. fillDraft keeps the chosen post in a single TougaoDraft,
 * which onClick hands to ProfileADEditActivity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserAd;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.ArticleOpener;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.dormevio.zhiyue.android.view.commen.ListItemSupport.BaseViewHolder;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class OtherProfilePostsActivity extends FrameActivity implements android.view.View.OnClickListener {
	LoadMoreListView listView;
	private ViewStub emptyStub;
	private ViewStub loadFailStub;
	LoadFailedView loadFailController;
	ZhiyueModel zhiyueModel;
	BaseListAdapter adapter;
	/**
	 * Set by setHeaderTitle to "post" in post mode or "post;subject" in ad mode; it starts as
	 * "post".
	 */
	String TYPE = "post";

	private TougaoDraft draft;
	/**
	 * Bit field from the intent; only bit 1 is tested, and a set bit means plain post mode.
	 */
	int enterFlag;

	private LinearLayout emptyView;

	String userId;
	SparseBooleanArray dingStates = new SparseBooleanArray();

	ArticleOpener profileStats;

	public static void launch(Activity activity, String userId) {
		// Flag 1 sets bit 1, so the plain launch always opens the post-list mode.
		launchWithFlag(activity, userId, 1);
	}

	/**
	 * 贴子列表
	 * @param flag 启动的标计
	 */
	public static void launchWithFlag(Activity activity, String userId, int flag) {
		Intent intent = new Intent(activity, OtherProfilePostsActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("enterFlag", flag);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_profile_posts);
		initSlidingMenu(false);

		zhiyueModel = ZhiyueApplication.getInstance().getZhiyueModel();
		userId = getIntent().getStringExtra("userId");
		// Defaults to 1 when the extra is missing, and must be read before setHeaderTitle below,
		// which branches on it.
		enterFlag = getIntent().getIntExtra("enterFlag", 1);
		profileStats = new ArticleOpener(this);
		if (StringUtils.equals(userId, zhiyueModel.getUserId())) {
			setHeaderTitle(R.string.my_profile_posts_title);
		} else {
			setHeaderTitle(R.string.other_profile_posts_title);
		}

		initView();
		initAdapter();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void setHeaderTitle(int resId) {
		super.setHeaderTitle(resId);

		// For example, flag 1 or 3 has bit 1 set and gives the post mode, while flag 2 or 0 has it
		// clear and gives the ad mode.
		if((enterFlag & 1) != 0) {
			//Post
			findViewById(R.id.btn_header_right_0).setVisibility(View.GONE);
			TYPE= "post";
		} else {
			//Ad
			TYPE= "post;subject";
			// Ad mode shows the right header button as a next button, restyles the header, back
			// icon and title colours, and registers this activity as the button's click listener,
			// which this file does only in this branch.
			findViewById(R.id.btn_header_right_0).setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.btn_header_right_0)).setText(R.string.btn_next);
			((Button) findViewById(R.id.btn_header_right_0)).setTextColor(getResources().getColor(R.color.iOS7_a__district));
			findViewById(R.id.btn_header_right_0).setOnClickListener(this);
			findViewById(R.id.header).setBackgroundColor(getResources().getColor(R.color.iOS7_l__district));
			((ImageButton) findViewById(R.id.btn_header_left)).setImageResource(R.drawable.article_back);
			((TextView) findViewById(R.id.header_title)).setTextColor(getResources().getColor(R.color.iOS7_a__district));
		}
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		switch (v.getId()) {
			case R.id.btn_header_right_0:
				// draft stays null until fillDraft has run, so pressing next before a post is
				// chosen shows a notice instead of opening the editor.
				if (draft == null) {
					notice("还没有选择帖子");
				} else {
					// The editor gets the same draft object that fillDraft updates, along with the
					// constant 1.
					ProfileADEditActivity.start(getActivity(), draft, 1);
				}
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void finish() {
		super.finish();
		zhiyueModel.getUserActivitysManager().clear();
	}

	private void initView() {
		listView = (LoadMoreListView) findViewById(R.id.lv_opp_list);
		emptyStub = (ViewStub) findViewById(R.id.vs_opp_empty);
		loadFailStub = (ViewStub) findViewById(R.id.vs_opp_loadFail);
		loadFailController = new LoadFailedView(loadFailStub, new PostsRetryListener(this));
	}

	final void setEmptyVisibility(int visible) {
		// A ViewStub can be inflated only once, so the inflated layout is cached in emptyView and
		// later calls only change its visibility.
		if (emptyStub != null && emptyView == null) {
			emptyView = (LinearLayout) emptyStub.inflate();
			((TextView) emptyView.findViewById(R.id.tv_le_empty)).setText("这里什么也没有");
		}
		emptyView.setVisibility(visible);
	}

	final void initAdapter() {
		adapter = new PostsAdapter(this, this, R.layout.item_list_posts, listView, null,
			new PostsClickListener(this), new PostsItemListener(this));
	}

	final void fillDraft(ArticleBvo article) {
		// One draft is reused, so choosing another post overwrites the earlier fields instead of
		// creating a new draft.
		if (draft == null) {
			draft = new TougaoDraft();
		}

		// The URL type is stored as the ordinal of ARTICLEID, and the URL is set to the article
		// id, not a web address.
		draft.setUrlType(UserAd.URLType.ARTICLEID.ordinal());
		draft.setUrl(article.getId());
		draft.setTitle(article.getTitle());
		draft.setPostText(article.getSummary());
		List<ImageDraftImpl> images = new ArrayList<ImageDraftImpl>();
		// A single image id with content wins; otherwise the first of the image list is used. For
		// example, an empty image id with a list of three ids gives a draft with one image, the
		// first; with neither, the draft gets an empty list.
		if (StringUtils.hasContent(article.getImageId())) {
			images.add(new ImageDraftImpl(article.getImageId(), false));
		} else if (article.getImageIds() != null && article.getImageIds().size() > 0) {
			images.add(new ImageDraftImpl(article.getImageIds().get(0), false));
		}

		draft.setImages(images);
	}

	void loadData(String userId, String syncKey, boolean manualRefresh, boolean showLoading) {
		new PostsLoadTask(this, manualRefresh, showLoading, userId, syncKey)
			.setCallback(new PostsLoadCallback(this)).execute();
	}

	void tryDing(final ArticleBvo article, final boolean isUndo) {
		// The article's item id and clip id identify the target, and the callback keeps isUndo and
		// the article so the result can be applied to that row.
		zhiyueModel.bizTryDing(this, article.getItemId(), article.getClipId(), isUndo, new PostsDingCallback(this, isUndo, article));
	}

	/**
	 * Unlike tryDing, the caller passes isDing explicitly, and the callback keeps only that flag
	 * rather than the article.
	 */
	final void ding(ArticleBvo article, boolean isUndo, boolean isDing) { // very like
																	// tryDing()
		zhiyueModel.bizDing(this, article.getItemId(), article.getClipId(), isDing, isUndo, new PostsDingCallbackWithFlag(this, isDing));
	}

	/**********************************************************
	 ******** ListItem data & view & helper
	 ***********************************************************/

	class PostViewHolder extends BaseViewHolder {
		/**
		 * These fields hold the views of one post row: title, author, time, summary, cover, tag,
		 * the view, like, comment and ding counts, and the action and footer areas.
		 */
		TextView titleView;
		TextView authorView;
		TextView timeView;
		TextView summaryView;

		FrameLayout coverLayout;
		LinearLayout actionLayout;

		TextView tagView;
		TextView viewCountView;
		TextView likeCountView;
		TextView commentCountView;
		TextView dingCountView;

		ImageView coverImageView;

		LinearLayout footerLayout;
	}

	@Override
	public void initStatusBar() {
		if (!ImmersionBar.isSupportStatusBarDarkFont()) {
			return;
		}
		immersionBar = ImmersionBar.with(this);
		// The status bar uses the same colour that ad mode gives the header; where a dark font is
		// unsupported, the method returns before any styling.
		immersionBar.statusBarColor(R.color.iOS7_l__district)
				.statusBarDarkFont(true)
				.keyboardMode(512)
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
