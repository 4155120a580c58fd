/*
 * Adds swipe-back to the base activity through a sliding menu built by ActivityHelper;
 * setSlideEnabled turns the full-screen swipe on or off.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.dormevio.zhiyue.android.view.activity.creator.ActivityHelper;
import com.slidingmenu.lib.SlidingMenu;

/**
 * 可右滑返回的页面基类。子类在 setContentView 之后调用 initSlidingMenu。
 */
public class ZhiyueSlideActivity extends ZhiyueActivity {

    protected SlidingMenu slidingMenu;

    /**
     * 在内容下面放一个返回菜单，整屏右滑打开菜单即结束本页面
     */
    protected void initSlidingMenu() {
        slidingMenu = new ActivityHelper(this).createDefaultMenu();
    }

    /**
     * 同上，slideEnabled 为 false 时不响应右滑
     */
    protected void initSlidingMenu(boolean slideEnabled) {
        initSlidingMenu();
        setSlideEnabled(slideEnabled);
    }

    public void setSlideEnabled(boolean enabled) {
        // Before initSlidingMenu the menu is null and the call does nothing, so this call must
        // come after it.
        if (slidingMenu != null) {
            // FULLSCREEN reacts to a swipe anywhere on the content, while NONE ignores all swipes.
            slidingMenu.setTouchModeAbove(enabled ? SlidingMenu.TOUCHMODE_FULLSCREEN : SlidingMenu.TOUCHMODE_NONE);
        }
    }
}
