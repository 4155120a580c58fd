/*
 * Shows two contact lists for a user, one FollowListFragment per page of a ViewPager, with an
 * underline cursor that slides between the two tab labels. onCreate reads the user id and the
 * starting page from the Intent, and must call initCursor before initViewPager. The page listener
 * animates cursorView with the positions that initCursor computes. A tab click only moves the
 * pager; PageChangeListener then updates currentTab, the tab colors and the cursor.
 * onActivityResult reads currentTab to choose which fragment gets the result.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ThemeUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyFollowActivity extends FrameActivity {

	private ViewPager viewPager;
	private List<Fragment> fragments;
	private FollowListFragment followingFragment;
	private FollowListFragment fansFragment;

	private TextView followingTab;
	private TextView fansTab;

    /**
     * Translation deltas measured from the cursor's laid-out position: 0 for the first tab and
     * cursorEndX for the second.
     */
    private int cursorStartX;
    private int cursorEndX;
	private View cursorView;
	private int cursorWidth;
	/**
	 * Left margin that centers the cursor under the first tab; it is set once in initCursor.
	 */
	private int offset = 0;// 偏移量

	private String userId;
	
	/**
	 * Index of the selected page, 0 or 1. Only onPageSelected writes it, and onActivityResult
	 * reads it.
	 */
	private int currentTab = 0;

	/**
	 * Opens the lists for userId. No cur_item_position extra is added here, so onCreate starts on
	 * page 0.
	 */
	public static void start(Activity activity, String userId) {
		Intent intent = new Intent(activity, MyFollowActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_follow);
		setSlideEnabled(false);

		userId = getIntent().getStringExtra("userId");
		// Optional starting page; a caller that sets cur_item_position to 1 opens on the second
		// tab.
		int curPosition = getIntent().getIntExtra("cur_item_position", 0);
		initCursor();
		initViewPager();
		// Runs after the page listener is attached, so a starting page of 1 goes through
		// onPageSelected and moves the cursor and tab colors.
		viewPager.setCurrentItem(curPosition);
        NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes only to the fragment on the visible tab.
		if (currentTab == 0)
			followingFragment.onActivityResult(requestCode, resultCode, data);
		else
			fansFragment.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 初始化动画
	 */
	private void initCursor() {
		cursorView = findViewById(R.id.iv_bottom_line);
		cursorWidth = cursorView.getLayoutParams().width;
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		double screenW = dm.widthPixels;

		int bmpW = cursorWidth; // 获取图片宽度
		// Centers the cursor in the left quarter of the screen. With a 1080 px screen and a 100 px
		// cursor, offset = 270 - 50 = 220.
		offset = (int) (screenW / 4.0 - bmpW / 2.0); // 计算偏移量

		cursorStartX = 0;// 图片移动到0号初始位置
		// Distance from the first-tab position to the center of the right quarter. With the same
		// numbers, (810 - 50) - 220 = 540, which is half the screen width.
		cursorEndX = (int) (screenW / 4.0 * 3 - bmpW / 2.0) - offset;// 移动到2号位置

		LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				cursorView.getLayoutParams());
		// Only this margin changes the cursor's layout position; every later move is a
		// TranslateAnimation delta on top of it.
		params.setMargins(offset, 0, 0, 0);
		cursorView.setLayoutParams(params);
	}


	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		fragments = new ArrayList<Fragment>();
		// The second argument is the only difference between the two fragments, and list order
		// makes page 0 the following list and page 1 the fans list.
		followingFragment = FollowListFragment.newInstance(userId, "0");
		fansFragment = FollowListFragment.newInstance(userId, "1");
		fragments.add(followingFragment);
		fragments.add(fansFragment);
		
		followingTab = (TextView) findViewById(R.id.tab_0);
		fansTab = (TextView) findViewById(R.id.tab_1);

		followingTab.setOnClickListener(new TabClickListener(0));
		fansTab.setOnClickListener(new TabClickListener(1));
		
		viewPager.setAdapter(new FollowPagerAdapter(getSupportFragmentManager()));
		viewPager.setCurrentItem(0);
		// The listener is attached after setCurrentItem(0), so that call starts no cursor
		// animation.
		viewPager.setOnPageChangeListener(new PageChangeListener());
		
		// When userId is the signed-in user's id, the labels are first-person; any other id gets
		// third-person labels.
		if(StringUtils.equals(userId,ZhiyueApplication.getInstance().getZhiyueModel().getUserId())){
			((TextView)findViewById(R.id.header_title)).setText(getString(R.string.shop_linkman));

			followingTab.setText("我的关注");
			fansTab.setText("我的粉丝");
		}else{
			((TextView)findViewById(R.id.header_title)).setText("TA的联系人");

			followingTab.setText("TA的关注");
			fansTab.setText("TA的粉丝");
		}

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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@NBSInstrumented
	class TabClickListener implements View.OnClickListener {
		private int index = 0;

		public TabClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			// Only the pager moves here; PageChangeListener then updates the visible tab state.
			viewPager.setCurrentItem(index);
			NBSActionInstrumentation.onClickEventExit();
		}
	}

	@NBSInstrumented
	class PageChangeListener implements ViewPager.OnPageChangeListener {
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			NBSActionInstrumentation.onPageSelectedEnter(position, this);
			Animation animation = null;
			switch (position) {
			case 0:
				// Colors and cursor change only when the page switches from the other tab.
				if (currentTab == 1) {
					animation = new TranslateAnimation(cursorEndX,
							cursorStartX, 0, 0);

					followingTab.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(), R.color.iOS7_d)));
					fansTab.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(), R.color.iOS7_b)));
				}
				break;
			case 1:
				if (currentTab == 0) {
					animation = new TranslateAnimation(cursorStartX,
							cursorEndX, 0, 0);

					followingTab.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(), R.color.iOS7_b)));
					fansTab.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(), R.color.iOS7_d)));
				}
				break;
			}
			currentTab = position;
			// The cursor's layout position never changes, so fillAfter keeps it at the end delta;
			// the next animation then starts from that same delta.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(200);
			cursorView.startAnimation(animation);
			NBSActionInstrumentation.onPageSelectedExit();
		}
	}
	
	
	class FollowPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

		public FollowPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

	}

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the superclass call with performance-tracing hooks and
        // adds no behavior of its own.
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
