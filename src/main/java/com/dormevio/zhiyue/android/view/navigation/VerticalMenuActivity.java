/*
 * Builds the vertical home screen. A VerticalNavigation bar and a DistrictMenuController share one
 * ClipNavigator, wired to a ClipNavigationCallback for this activity, so both open clips the same
 * way. The controller is handed the pager and its page indicator. Neither object is kept in a
 * field: the activity hands each its views in onCreateContent, and no page change or saved state
 * passes between them here.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.FrameActivityBase;
import com.dormevio.zhiyue.android.view.navigation.callback.ClipNavigationCallback;
import com.dormevio.zhiyue.android.view.navigation.controls.ClipNavigator;
import com.dormevio.zhiyue.android.view.navigation.controls.DistrictMenuController;
import com.dormevio.zhiyue.android.view.navigation.controls.VerticalNavigation;

/**
 * 竖排导航的首页：顶部头像栏，下面为分页的栏目菜单和页码指示
 */
public class VerticalMenuActivity extends FrameActivityBase {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_vertical_menu);
        ZhiyueApplication application = ZhiyueApplication.getInstance();
        ClipNavigator navigator = new ClipNavigator(this, new ClipNavigationCallback(this));
        new VerticalNavigation((ViewGroup) findViewById(R.id.nav_bar), application, navigator,
                application.getImageTaskManager());
        new DistrictMenuController(this, (ViewPager) findViewById(R.id.nav_pager),
                (LinearLayout) findViewById(R.id.nav_indicator), navigator);
    }
}
