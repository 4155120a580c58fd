/*
 * Builds a left-side SlidingMenu around the activity's content and finishes the activity when the
 * menu is fully opened, which turns a swipe into a close gesture. createDefaultMenu uses
 * full-screen touch mode, so the swipe can start anywhere on the screen. The menu layout, shadow,
 * widths and offset all come from resources.
 */
package com.dormevio.zhiyue.android.view.activity.creator;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.slidingmenu.lib.SlidingMenu;

public class ActivityHelper {

    final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public SlidingMenu createDefaultMenu() {
        return createMenu(SlidingMenu.TOUCHMODE_FULLSCREEN);
    }

    public SlidingMenu createMenu(int touchMode) {
        // configure the SlidingMenu
        SlidingMenu menu = new SlidingMenu(activity);
        menu.setMode(SlidingMenu.LEFT);
        // 设置触摸屏幕的模式
        menu.setTouchModeAbove(touchMode);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow_sliding);
        // 设置滑动菜单的偏移量
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        // 设置渐入渐出效果的值
        menu.setFadeDegree(0.35f);
        // SLIDING_CONTENT attaches the menu around the activity's content view rather than its
        // whole window.
        menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
        menu.setBehindWidthRes(R.dimen.slidingmenu_return_menu_width);
        menu.setMenu(R.layout.menu_finish);
        // 菜单打开时结束当前界面
        menu.setOnOpenedListener(new MenuOpenedListener(this));

        return menu;
    }

}
