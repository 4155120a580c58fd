/*
 * Shows two pages of a likes list in a ViewPager, with two tab labels and a sliding underline
 * cursor. onCreateContent reads the user id and a start page from the intent. It places the
 * cursor, builds two ProfileUserAgreeFragment pages of type "0" and "1", and then selects the
 * start page. Tab clicks only move the pager. PageChangeListener reacts to the new page by
 * animating the cursor between cursorFromX and cursorToX, swapping the tab text colors and
 * recording currentTab. The tab labels differ depending on whether the shown user is the logged-in
 * user.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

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
import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ThemeUtils;
import com.dormevio.zhiyue.android.view.activity.FrameActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ProfileUserAgreeActivity extends FrameActivity {
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private ProfileUserAgreeFragment firstFragment;
    private ProfileUserAgreeFragment secondFragment;
    private View cursorLine; // viewPager的动画线条
    private TextView tabZeroText;
    private TextView tabOneText;
    //动画平移的左边的偏移
    private int offset = 0
            ,
    //当前页码
    currentTab = 0
            ,
    //滚动条动画的单次平移起点
    cursorFromX,
    //移动条动画的单次平移终点
    cursorToX,
    //底部线条的宽度
    cursorWidth;

    /**
     * Read from the intent, passed to both fragments, and compared with the logged-in user's id to
     * choose the tab labels.
     */
    private String userId;

    /**
     * Only the user id is put here, so a launch through this method always opens on page 0,
     * because "cur_item_position" is absent.
     */
    public static void launch(Activity activity, String userId) {
        Intent intent = new Intent(activity, ProfileUserAgreeActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.my_follow);

        setSlideEnabled(false);

        userId = getIntent().getStringExtra("userId");
        // Applied only after initViewPager, because initViewPager itself calls setCurrentItem(0)
        // and would override an earlier selection.
        int current = getIntent().getIntExtra("cur_item_position", 0);

        // Must run before initViewPager and the setCurrentItem below. A non-zero start page fires
        // onPageSelected, which reads cursorLine and the cursor positions.
        initCursor();
        initViewPager();

        viewPager.setCurrentItem(current);

    }

    /**
     * Centers the line under the first quarter of the screen width and computes how far it must
     * travel to sit under the third quarter. For example, with a width of 1080 px and a line of 60
     * px, div is 270, offset is 240 and cursorToX is (810 - 30) - 240 = 540. This relies on the
     * layout giving the line a fixed pixel width.
     */
    private void initCursor() {
        cursorLine = findViewById(R.id.iv_bottom_line);
        cursorWidth = cursorLine.getLayoutParams().width;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        double div = dm.widthPixels / 4.0;
        offset = (int) (div - cursorWidth / 2.0);
        cursorFromX = 0;
        cursorToX = (int) (div * 3 - cursorWidth / 2.0) - offset;

        // Copying into LinearLayout.LayoutParams assumes the line's parent is a LinearLayout. The
        // left margin, not a translation, sets the resting position that cursorFromX 0 refers to.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cursorLine.getLayoutParams());
        params.setMargins(offset, 0, 0, 0);
        cursorLine.setLayoutParams(params);

    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<Fragment>();

        // List order must match the tab indices 0 and 1 used by TabClickListener and by the cases
        // in onPageSelected.
        firstFragment = ProfileUserAgreeFragment.newInstance(
                userId, "0");
        secondFragment = ProfileUserAgreeFragment.newInstance(
                userId, "1");

        fragments.add(firstFragment);
        fragments.add(secondFragment);

        tabZeroText = (TextView) findViewById(R.id.tab_0);
        tabOneText = (TextView) findViewById(R.id.tab_1);

        tabZeroText.setOnClickListener(new TabClickListener(0));
        tabOneText.setOnClickListener(new TabClickListener(1));

        viewPager.setAdapter(new ProfileFragmentAdapter(getSupportFragmentManager()));
        // Set before the page listener is attached, so this initial selection triggers no cursor
        // animation.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PageChangeListener());

        // Both branches set the same header title; only the tab labels change between the
        // own-profile and other-user cases.
        if (StringUtils.equals(userId, ZhiyueApplication.getInstance().getZhiyueModel().getUserId())) {
            ((TextView) findViewById(R.id.header_title)).setText("点赞列表");
            tabZeroText.setText("谁赞过我");
            tabOneText.setText("我赞过谁");
        } else {
            ((TextView) findViewById(R.id.header_title)).setText("点赞列表");
            tabZeroText.setText("谁赞过TA");
            tabOneText.setText("TA赞过谁");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

    /**
     * Only moves the pager to its page; the cursor and color updates follow from
     * PageChangeListener.onPageSelected.
     */
    @NBSInstrumented
    class TabClickListener implements View.OnClickListener {
        private int index = 0;

        public TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            viewPager.setCurrentItem(index);
            NBSActionInstrumentation.onClickEventExit();
        }

    }

    @NBSInstrumented
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Builds a cursor animation only when the selection really switches from the other tab. In
         * that case it also recolors the tabs, so the selected tab gets iOS7_d and the other gets
         * iOS7_b, both resolved through the current theme.
         */
        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            Animation animation = null;

            switch (position) {
                case 0: // tab one
                    // 判断是否是切换过来的
                    if (currentTab == 1) {
                        // Moves the line from the third-quarter position back to its resting
                        // margin position.
                        animation = new TranslateAnimation(cursorToX, cursorFromX,
                                0, 0);
                        tabZeroText.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(),
                                R.color.iOS7_d)));
                        tabOneText.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(),
                                R.color.iOS7_b)));

                    }
                    break;
                case 1: // tab two
                    if (currentTab == 0) {
                        animation = new TranslateAnimation(cursorFromX, cursorToX,
                                0, 0);

                        tabZeroText.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(),
                                R.color.iOS7_b)));
                        tabOneText.setTextColor(getResources().getColor(ThemeUtils.resolveThemeRes(getActivity(),
                                R.color.iOS7_d)));
                    }
                    break;
            }

            // Stored so the next selection knows which direction to animate.
            currentTab = position;
            // A TranslateAnimation does not move the view's layout, so fill-after keeps the line
            // drawn at its end position once the 200 ms animation finishes.
            animation.setFillAfter(true);
            animation.setDuration(200);

            cursorLine.startAnimation(animation);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Serves the activity's fragments list by position; the page count is the list size, two here.
     */
    class ProfileFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public ProfileFragmentAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

    }


}
