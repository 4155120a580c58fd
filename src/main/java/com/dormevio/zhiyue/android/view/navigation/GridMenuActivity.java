/*
 * Builds the paged icon-grid home screen from a navigation bar and a pager of clip icons. Both are
 * given one ClipNavigator, wired to a ClipNavigationCallback for this activity, so a clip opens
 * the same way from either. Each page change in the pager is passed on to the bar as a page
 * number, and the bar's state is written into the activity's saved bundle and read back when the
 * activity is recreated.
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
import com.dormevio.zhiyue.android.view.navigation.controls.SimpleMenuController;

/**
 * 九宫格导航的首页：栏目按页排成图标格子，顶部为导航栏和页码
 */
public class GridMenuActivity extends FrameActivityBase {

    NavigationPresenter navigation;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_grid_menu);
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        ClipNavigator navigator = new ClipNavigator(this, new ClipNavigationCallback(this));
        navigation = new NavigationPresenter((ViewGroup) findViewById(R.id.nav_bar), application, navigator,
                application.getImageTaskManager());
        SimpleMenuController menu = new SimpleMenuController(this, application.getImageTaskManager(),
                (ViewPager) findViewById(R.id.nav_pager), navigator);
        menu.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // ViewPager positions start at 0 while the bar counts pages from 1, so position 0
                // shows as page 1.
                navigation.setPage(position + 1);
            }
        });
        navigation.restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bar writes its own state into the same bundle that restoreState reads back in
        // onCreateContent.
        navigation.onSaveInstanceState(outState);
    }
}
