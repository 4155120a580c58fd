/*
 * Builds the split home screen on the same activity_grid_menu layout that the grid screen uses. A
 * navigation bar and a SplitNavPager share one ClipNavigator, so both open clips through a
 * ClipNavigationCallback for this activity. The pager is also handed the app's counts manager.
 * Page changes reach the bar as page numbers counted from 1.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.navigation.controls.NavigationPresenter;
import com.dormevio.zhiyue.android.view.navigation.controls.SplitNavPager;

/**
 * 分栏导航的首页：上半屏为栏目图标格子（每行 4 个），顶部为导航栏
 */
public class SplitMenuWithHeadLineActivity extends FrameActivityBase {

    // 格子区占屏幕高度的比例、每行栏目数
    static final float GRID_HEIGHT_PERCENT = 0.5f;
    static final int GRID_COLUMN = 4;

    NavigationPresenter navigation;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_grid_menu);
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        ClipNavigator navigator = new ClipNavigator(this, new ClipNavigationCallback(this));
        navigation = new NavigationPresenter((ViewGroup) findViewById(R.id.nav_bar), application, navigator,
                application.getImageTaskManager());
        // The pager gets the grid's share of the screen height and the column count from the
        // constants above, and the same image task manager as the bar.
        SplitNavPager pager = new SplitNavPager(this, application.getImageTaskManager(),
                (ViewPager) findViewById(R.id.nav_pager), navigator,
                application.getZhiyueModel().getAppCountsManager(), GRID_HEIGHT_PERCENT, GRID_COLUMN, false, false);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager position 0 is shown by the bar as page 1.
                navigation.setPage(position + 1);
            }
        });
    }
}
